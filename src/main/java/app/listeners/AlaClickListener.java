/*
 * Handles the two ALA buttons by kind. Kind 0 stops auto-scroll and closes the screen with its
 * exit animation; any other kind starts or stops auto-scroll. The play state lives in the static
 * ALA.autoScrolling, which BackCallback also clears on back. Exceptions are logged under the ALA
 * tag and never leave onClick.
 */
package app.listeners;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.dalbeza.chalisasangrah.ALA;
import com.dalbeza.chalisasangrah.R;

import compat.ActivityCompatHelper;

// ---------------------------------------------------------------------------
// Click listeners
// ---------------------------------------------------------------------------

public final class AlaClickListener implements View.OnClickListener {
    public final int kind;
    public final ALA activity;

    public AlaClickListener(ALA activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                try {
                    int normalTextSize = ALA.normalTextSize;
                    // stopAutoScroll runs before onCloseClick, the same order the back callback
                    // uses for this screen.
                    activity.stopAutoScroll();
                    ALA.onCloseClick(activity);
                    if (Build.VERSION.SDK_INT < 34) {
                        activity.overridePendingTransition(R.anim.anim_end, R.anim.anim_exit);
                    } else {
                        ActivityCompatHelper.applyAlaCloseTransition(activity);
                    }
                } catch (Exception e) {
                    Log.e("ALA", String.valueOf(e));
                }
                return;
            default:
                try {
                    // This branch toggles. When the flag is off it schedules the task, shows the
                    // pause icon and sets the flag. When the flag is on, stopAutoScroll turns
                    // scrolling off.
                    boolean scrolling = ALA.autoScrolling;
                    if (!scrolling) {
                        if (!scrolling) {
                            // Start auto-scrolling after 150 ms
                            activity.handler.postDelayed(activity.autoScrollTask, 150L);
                            activity.nextButton.setBackgroundResource(R.drawable.btn_pause);
                            ALA.autoScrolling = true;
                            return;
                        }
                        return;
                    }
                    activity.stopAutoScroll();
                } catch (Exception e) {
                    Log.e("ALA", String.valueOf(e));
                }
                return;
        }
    }
}
