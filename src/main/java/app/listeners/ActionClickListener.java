/*
 * Dispatches a click to one of five behaviours chosen by kind, each acting on a target of the
 * matching type. Kind 0 opens MnA from an activity reached through AutoScrollRunnable and
 * ActivityHolder. Kind 1 flips a MaterialCalendar's selector, kind 2 posts a message to an
 * AlertController's handler, and kind 3 runs a Callback. Any other kind collapses a Toolbar's
 * expanded action view. The target is cast on every click, so a target of the wrong type for its
 * kind throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.dalbeza.chalisasangrah.MnA;
import com.dalbeza.chalisasangrah.R;
import com.google.android.material.datepicker.MaterialCalendar;

import actions.Callback;
import compat.ActivityCompatHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast inside onClick to the type that kind requires.
     */
    public final Object target;
    /**
     * Values 0 to 3 have their own cases, and every other value is treated as the Toolbar case.
     */
    public final int kind;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind) {
            case 0:
                // Both casts run before the try, so a wrong target type is not caught here; only
                // failures to start the activity or apply the transition are logged under tag
                // "MA".
                ActivityHolder activityHolder = (ActivityHolder) ((AutoScrollRunnable) this.target).activity;
                try {
                    Intent intent = new Intent(activityHolder.activity, MnA.class);
                    activityHolder.activity.startActivity(intent);
                    // From API level 34 the transition goes through ActivityCompatHelper; older
                    // levels apply the fade_in/fade_out pair directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityCompatHelper.overrideMenuTransition(activityHolder.activity);
                    } else {
                        activityHolder.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                } catch (Exception e) {
                    Log.e("MA", String.valueOf(e));
                }
                break;
            case 1:
                MaterialCalendar calendar = (MaterialCalendar) this.target;
                int selector = calendar.calendarSelector;
                // Only selector values 1 and 2 are swapped, so 2 becomes 1 and 1 becomes 2; any
                // other value is left unchanged and the click does nothing.
                if (selector == 2) {
                    calendar.setSelector(1);
                    break;
                } else if (selector == 1) {
                    calendar.setSelector(2);
                    break;
                }
                break;
            case 2:
                AlertController controller = (AlertController) this.target;
                // The message carries what 1 and the dialog as obj, and sendToTarget queues it on
                // mHandler, so its effect runs later on that handler's looper rather than inside
                // this click.
                controller.mHandler.obtainMessage(1, controller.mDialog).sendToTarget();
                break;
            case 3:
                ((Callback) this.target).call();
                break;
            default:
                final Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) this.target).mExpandedMenuPresenter;
                MenuItemImpl item;
                // A missing presenter and a presenter with no expanded item both leave item null,
                // and collapse is called only when an item is actually expanded.
                if (presenter == null) {
                    item = null;
                } else {
                    item = presenter.mCurrentExpandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                    break;
                }
                break;
        }
    }
}
