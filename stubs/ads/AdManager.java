// Stand-in for a library's ad plumbing (MA, ALA, ALA2): keeps only a paused state, shows nothing.
package ads;

import android.app.Activity;

public final class AdManager {
    private static AdManager latest;

    /** Paused by pause(), active again after refresh(). */
    public boolean paused;

    public AdManager(Activity activity) {
        latest = this;
    }

    public void pause() {
        paused = true;
    }

    /** Makes the most recently created manager active again. */
    public static void refresh() {
        if (latest != null) {
            latest.paused = false;
        }
    }
}
