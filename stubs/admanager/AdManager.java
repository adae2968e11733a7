// Stand-in for a library's ad plumbing (MPA): keeps only a paused state, shows nothing.
package admanager;

import android.app.Activity;

public final class AdManager {
    private static AdManager latest;

    /** Paused by pauseState(), active again after refreshState(). */
    public boolean paused;

    public AdManager(Activity activity) {
        latest = this;
    }

    public void pauseState() {
        paused = true;
    }

    /** Makes the most recently created manager active again. */
    public static void refreshState() {
        if (latest != null) {
            latest.paused = false;
        }
    }
}
