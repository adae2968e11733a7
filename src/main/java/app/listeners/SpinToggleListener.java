/*
 * Toggles an endless orbit animation of MPA's bottom bar on each click, with activity.orbitRunning
 * as the state. Starting builds an OrbitAnimation whose radius is 30% of the screen width, shows
 * the share and background buttons, hides the menu button and swaps the help button art; stopping
 * undoes each of these. The two handlers are swapped in the same toggle: starting cancels pending
 * restoreTask posts and schedules resumeTask after 100 ms, and stopping does the reverse, so only
 * the task that matches the new state is queued.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.R;

public final class SpinToggleListener implements View.OnClickListener {
    public final MPA activity;
    /**
     * Read once in the constructor from the system display metrics, so later size changes do not
     * alter the radius.
     */
    public final float screenWidth;

    public SpinToggleListener(final MPA activity) {
        this.activity = activity;
        // Screen width in pixels; the orbit radius is a fraction of it.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    @Override
    public final void onClick(final View v) {
        final MPA activity = this.activity;
        // Tasks and handlers are read from the activity on each click, so the ones used are those
        // current at click time.
        final PlayerTask resumeTask = activity.resumeTask;
        final PlayerTask restoreTask = activity.restoreTask;
        final Handler resumeHandler = activity.resumeHandler;
        final Handler restoreHandler = activity.restoreHandler;
        try {
            if (!activity.orbitRunning) {
                activity.helpButton.setBackgroundResource(R.drawable.help_button_option2);
                activity.menuButton.setVisibility(View.INVISIBLE);
                restoreHandler.removeCallbacks(restoreTask);
                restoreHandler.removeCallbacksAndMessages(0);
                final LinearLayout bottomBar = activity.bottomBar;
                // For example, a 1080-pixel-wide screen gives a radius of 1080 × 0.3 = 324 pixels.
                final float radius = (float) (this.screenWidth * 0.3);

                // Endless orbit animation on the bottom bar
                OrbitAnimation orbitAnim = new OrbitAnimation();
                // The view and radius are set straight on the new animation before any other
                // setup, and it is stored on the activity so the stop branch and other code act on
                // this instance.
                orbitAnim.view = bottomBar;
                orbitAnim.radius = radius;
                activity.orbitAnimation = orbitAnim;
                activity.orbitAnimation.setAnimationListener(new NoOpAnimationListener());
                // Each orbit takes 6000 ms. The linear interpolator keeps the speed constant,
                // INFINITE with RESTART repeats it from the start until cleared, and the fill
                // flags keep the last transform applied.
                activity.orbitAnimation.setDuration(6000L);
                activity.orbitAnimation.setStartOffset(-10L);
                activity.orbitAnimation.setFillAfter(true);
                activity.orbitAnimation.setFillEnabled(true);
                activity.orbitAnimation.setRepeatCount(Animation.INFINITE);
                activity.orbitAnimation.setRepeatMode(Animation.RESTART);
                activity.orbitAnimation.setInterpolator(new LinearInterpolator());
                activity.shareButton.setVisibility(View.VISIBLE);
                activity.backgroundButton.setVisibility(View.VISIBLE);
                // The animation is both attached and started on the bar, which starts it at once
                // rather than on the next draw.
                activity.bottomBar.setAnimation(activity.orbitAnimation);
                activity.bottomBar.startAnimation(activity.orbitAnimation);
                resumeHandler.postDelayed(resumeTask, 100L);
                // The flag is set last, so if any earlier step throws, orbitRunning stays false,
                // the catch logs the error and the next click tries to start again.
                activity.orbitRunning = true;
            } else {
                // The orbit repeats forever, so clearing it here is the only thing that stops it.
                activity.bottomBar.clearAnimation();
                resumeHandler.removeCallbacks(resumeTask);
                resumeHandler.removeCallbacksAndMessages(0);
                activity.shareButton.setVisibility(View.INVISIBLE);
                activity.backgroundButton.setVisibility(View.INVISIBLE);
                activity.helpButton.setBackgroundResource(R.drawable.help_button);
                activity.menuButton.setVisibility(View.VISIBLE);
                restoreHandler.postDelayed(restoreTask, 100L);
                activity.orbitRunning = false;
            }
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }
}
