/*
 * Runs main-screen setup on a worker thread and then posts the view work back. For kind 0 it fills
 * MA.items from the title array before posting, so the adapter built later by the kind 2 runnable
 * sees the complete list.
 */
package app.listeners;

import android.os.Handler;
import android.os.Looper;

import com.dalbeza.chalisasangrah.MA;
import com.dalbeza.chalisasangrah.R;

import java.util.Arrays;

// ---------------------------------------------------------------------------
// Background setup of the main screen. Kind 0 reads the grid titles, and both
// kinds hand their view work to the UI thread as an AutoScrollRunnable:
// kind 0 builds the grid (runnable kind 2), kind 1 wires the menu (kind 3).
// ---------------------------------------------------------------------------

public final class ActivityHolder extends Thread {
    public final MA activity;
    public final int kind;

    public ActivityHolder(MA activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            // Resources are kept on MA so later code reuses the same instance.
            activity.resources = activity.getResources();
            activity.items.addAll(Arrays.asList(activity.resources.getStringArray(R.array.chalisa_titles)));
        }
        // kind + 2 maps 0 to 2 and 1 to 3. The Handler is bound to the main looper because views
        // may only be touched there, not on this worker thread.
        new Handler(Looper.getMainLooper()).post(new AutoScrollRunnable(this, kind + 2));
    }
}
