/*
 * Shows and hides 51 track buttons along an arc on an MPA activity. A click more than 300 ms after
 * the previous one flips between two states held in activity.resetPending. The show step plays
 * slideDownAnimation, paints the buttons with the current spin frame and sends them along a
 * parabola sized from topBar. The hide step plays spinAnimation, stops and hides every button and
 * paints the main button with that frame. A click within 300 ms of the previous one only cycles
 * the spin background.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;

import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.R;

// Controls popup button panel animation when main toggle is clicked
public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Holds the time of the previous click in milliseconds and starts at 0, so the first click
     * takes the normal path. It is updated on every click, quick ones included, so three taps 200
     * ms apart give two quick cycles.
     */
    public long lastClickTime;
    public final MPA activity;

    public ToggleClickListener(MPA activity) {
        this.activity = activity;
        this.lastClickTime = 0;
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastClickTime;

        // A clock moved backwards gives a negative diff, which also counts as a quick click.
        if (diff < 300) {
            MPA.cycleSpinButtonBackground(activity); // Quick double-tap triggers animation
        } else {
            Button[] trackButtons = activity.trackButtons;
            Animation[] buttonAnimations = activity.buttonAnimations;

            if (!activity.resetPending) {
                try {
                    // Set every button's background to the current frame
                    activity.mainButton.startAnimation(activity.slideDownAnimation);
                    // resetPending is set before the loops, so if either loop throws, the
                    // exception is logged and the next click still takes the hide path.
                    activity.resetPending = true;

                    // Indices run from 0 to 50, so trackButtons and buttonAnimations need at least
                    // 51 entries. A spinBackgroundIndex outside 0 to 6 leaves the backgrounds
                    // unchanged.
                    for (int i = 0; i <= 50; i++) {
                        int frame = activity.spinBackgroundIndex;
                        if (frame == 0) {
                            trackButtons[i].setBackgroundResource(R.drawable.spin_button_1);
                        } else if (frame == 1) {
                            trackButtons[i].setBackgroundResource(R.drawable.spin_button_2);
                        } else if (frame == 2) {
                            trackButtons[i].setBackgroundResource(R.drawable.spin_button_3);
                        } else if (frame == 3) {
                            trackButtons[i].setBackgroundResource(R.drawable.spin_button_4);
                        } else if (frame == 4) {
                            trackButtons[i].setBackgroundResource(R.drawable.spin_button_5);
                        } else if (frame == 5) {
                            trackButtons[i].setBackgroundResource(R.drawable.spin_button_6);
                        } else if (frame == 6) {
                            trackButtons[i].setBackgroundResource(R.drawable.spin_button_7);
                        }
                    }

                    // Initial button movement parameters
                    if (activity.arcStepCount % 2 == 0) {
                        activity.arcWidth = (int) (activity.topBar.getWidth() - activity.dimenWidth);
                        // dimenWidth and dimenHeight are taken off topBar's measured size, and the
                        // height also loses 50 pixels. A topBar that is not laid out yet measures
                        // 0, which gives negative sizes.
                        activity.arcHeight = (int) (activity.topBar.getHeight() - activity.dimenHeight - 50.0F);
                    }

                    // Move the buttons along a parabolic path
                    for (int i = 0; i <= 50; i++) {
                        activity.arcStepCount++;

                        // Buttons 16 to 34 skip this block, so among them only the even ones get
                        // an animation, from the block below. The odd ones, 17 to 33, are left as
                        // they were.
                        if (!(i >= 16 && i <= 34)) {
                            // The path is z = H − 4H(x − W/2)²/W², with W = arcWidth and H =
                            // arcHeight: 0 at both ends and H in the middle. With W = 500 and H
                            // = 200, i = 25 gives x = 250 and z = 200, while i = 0 gives x = 0 and
                            // z = 0. All arithmetic is int, so an arcWidth of 0 throws
                            // ArithmeticException, which is logged.
                            int x = (i * activity.arcWidth / 50),
                                    y = (-activity.arcHeight * (x - activity.arcWidth / 2)),
                                    z = (4 * (x - activity.arcWidth / 2) * y / (activity.arcWidth * activity.arcWidth)) + activity.arcHeight;

                            // X stays at x while Y moves from 0 to z over 3.5 s.
                            buttonAnimations[i] = new TranslateAnimation(Animation.ABSOLUTE, (float) x, Animation.ABSOLUTE, (float) x, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, z);
                            buttonAnimations[i].setDuration(3500);
                            trackButtons[i].startAnimation(buttonAnimations[i]);
                            buttonAnimations[i].setFillAfter(true);
                            trackButtons[i].setVisibility(View.VISIBLE);
                        }

                        // Even indices outside 16 to 34 pass both blocks, so their animation is
                        // built and started a second time with the same values, replacing the
                        // first.
                        if ((i % 2) == 0) {
                            int x = (i * activity.arcWidth / 50),
                                    y = (-activity.arcHeight * (x - activity.arcWidth / 2)),
                                    z = (4 * (x - activity.arcWidth / 2) * y / (activity.arcWidth * activity.arcWidth)) + activity.arcHeight;

                            buttonAnimations[i] = new TranslateAnimation(Animation.ABSOLUTE, (float) x, Animation.ABSOLUTE, (float) x, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, z);
                            buttonAnimations[i].setDuration(3500);
                            trackButtons[i].startAnimation(buttonAnimations[i]);
                            buttonAnimations[i].setFillAfter(true);
                            trackButtons[i].setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                }
            } else {
                // Reset visual popup state
                try {
                    activity.mainButton.startAnimation(activity.spinAnimation);
                    // All 51 buttons have their animation cleared and are hidden, whatever subset
                    // the show path animated.
                    for (int i = 0; i <= 50; i++) {
                        trackButtons[i].clearAnimation();
                        trackButtons[i].setVisibility(View.INVISIBLE);
                    }

                    // The main button takes the same frame the track buttons were given. A frame
                    // outside 0 to 6 leaves its background unchanged.
                    int frame = activity.spinBackgroundIndex;
                    if (frame == 0) {
                        activity.mainButton.setBackgroundResource(R.drawable.spin_button_1);
                    } else if (frame == 1) {
                        activity.mainButton.setBackgroundResource(R.drawable.spin_button_2);
                    } else if (frame == 2) {
                        activity.mainButton.setBackgroundResource(R.drawable.spin_button_3);
                    } else if (frame == 3) {
                        activity.mainButton.setBackgroundResource(R.drawable.spin_button_4);
                    } else if (frame == 4) {
                        activity.mainButton.setBackgroundResource(R.drawable.spin_button_5);
                    } else if (frame == 5) {
                        activity.mainButton.setBackgroundResource(R.drawable.spin_button_6);
                    } else if (frame == 6) {
                        activity.mainButton.setBackgroundResource(R.drawable.spin_button_7);
                    }

                    // resetPending is cleared last, so a failure earlier in this branch keeps it
                    // set and the next click tries to hide again.
                    activity.resetPending = false;
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                }
            }
        }

        lastClickTime = currentTime;
    }
}
