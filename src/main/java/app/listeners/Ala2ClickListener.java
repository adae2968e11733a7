/*
 * Handles clicks on the ALA2 screen. Kind 0 closes the screen and plays its exit animation; any
 * other kind calls ALA2.toggleFont. Each branch logs exceptions under the ALA2 tag, so none of
 * them escapes the click.
 */
package app.listeners;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.dalbeza.chalisasangrah.ALA2;
import com.dalbeza.chalisasangrah.R;

import compat.ActivityCompatHelper;

public final class Ala2ClickListener implements View.OnClickListener {
    /**
     * 0 closes the screen; any other value calls ALA2.toggleFont.
     */
    public final int kind;
    public final ALA2 activity;

    public Ala2ClickListener(ALA2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                try {
                    ALA2.onCloseClick(activity);
                    // overridePendingTransition is deprecated from API 34, so those versions go
                    // through ActivityCompatHelper; in both paths the transition is set after
                    // onCloseClick has run.
                    if (Build.VERSION.SDK_INT < 34) {
                        activity.overridePendingTransition(R.anim.anim_end, R.anim.anim_exit);
                    } else {
                        ActivityCompatHelper.applyAla2CloseTransition(activity);
                    }
                } catch (Exception exception) {
                    Log.e("ALA2", String.valueOf(exception));
                }
                return;
            default:
                try {
                    ALA2.toggleFont(activity);
                } catch (Exception exception) {
                    Log.e("ALA2", String.valueOf(exception));
                }
                return;
        }
    }
}
