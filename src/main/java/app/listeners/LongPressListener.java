/*
 * Long-pressing the view calls MPA.cycleSpinButtonBackground on the held activity and returns
 * true, which consumes the long press.
 */
package app.listeners;

import android.view.View;

import com.dalbeza.chalisasangrah.MPA;

// Triggers animation on long button press
public final class LongPressListener implements View.OnLongClickListener {
    public final MPA activity;

    public LongPressListener(MPA activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        MPA.cycleSpinButtonBackground(activity);
        return true;
    }
}
