/*
 * Runs one of several UI steps on an MPA activity, picked by the kind fixed at construction. Kinds
 * 0 and 1 step the shared icon frame on one button and then post the activity's resume or restore
 * task after 100 ms. Kind 2 slides six views in from offsets and makes them visible, and kinds 3
 * and 4 pause the banner view. Any other kind refreshes the title, the time texts and the progress
 * bar from chalisaPlayer, then posts itself again on uiHandler after 100 ms.
 */
package app.listeners;

import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.R;

// Generic task that handles multiple UI actions based on kind
public final class PlayerTask implements Runnable {
    /**
     * Only values 0 to 4 have their own branch, and every other value, negatives included, takes
     * the progress-update branch.
     */
    public final int kind;
    public final MPA activity;

    public PlayerTask(MPA activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:  // Cycle background frame and repost
                try {
                    // Cases 0 and 1 both read and write activity.iconFrame, so if both run they
                    // advance the same counter. It steps up to 6 and then wraps: 6 becomes 7 and
                    // is reset to 0, so primaryIcons needs at least seven entries.
                    int counter = activity.iconFrame;
                    // A frame already at 7 or more fails this guard, so the background stays as it
                    // is and only the repost below happens.
                    if (counter < 7) {
                        activity.iconFrame = ++counter;
                        if (activity.iconFrame == 7) {
                            activity.iconFrame = 0; // reset
                        }
                        activity.backgroundButton.setBackgroundResource(activity.primaryIcons[activity.iconFrame]);
                    }
                    // The repost is inside the try, so an exception earlier in this case, such as
                    // an index past the end of primaryIcons, is logged and the task is not posted
                    // again from here.
                    activity.resumeHandler.postDelayed(activity.resumeTask, 100);
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                }
                break;

            case 1:  // Cycle menu button frame and repost
                try {
                    int counter = activity.iconFrame;
                    if (counter < 7) {
                        activity.iconFrame = ++counter;
                        if (activity.iconFrame == 7) {
                            activity.iconFrame = 0;
                        }
                        activity.menuButton.setBackgroundResource(activity.primaryIcons[activity.iconFrame]);
                    }
                    // Does the same stepping as case 0, but draws on menuButton and reposts
                    // through restoreHandler.
                    activity.restoreHandler.postDelayed(activity.restoreTask, 100);
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                }
                break;

            case 2:  // Slide-in animations for UI buttons
                // Each view starts offset by a dimension resource and slides to its laid-out
                // position over 500 ms: a negative start offset comes from the left, a positive
                // one from the right. Fill-after keeps each view at its end position. This case
                // has no try, so a null view field throws out of run.
                float dimenOffset = activity.getResources().getDimension(R.dimen.button_slide_distance);
                activity.slideInAnimation = new TranslateAnimation(-dimenOffset, 0, 0, 0);
                activity.slideInAnimation.setDuration(500);
                activity.slideInAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.setRingtoneButton.startAnimation(activity.slideInAnimation);
                activity.slideInAnimation.setFillEnabled(true);
                activity.slideInAnimation.setFillAfter(true);

                // This reads the same dimension as slideInAnimation but without the minus sign, so
                // setNotificationButton comes in from the right while setRingtoneButton comes in
                // from the left.
                activity.slideAnimation = new TranslateAnimation(activity.getResources().getDimension(R.dimen.button_slide_distance), 0, 0, 0);
                activity.slideAnimation.setDuration(500);
                activity.slideAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.setNotificationButton.startAnimation(activity.slideAnimation);
                activity.slideAnimation.setFillEnabled(true);
                activity.slideAnimation.setFillAfter(true);

                Animation leftPanelAnimation = new TranslateAnimation(-activity.getResources().getDimension(R.dimen.panel_slide_distance), 0, 0, 0);
                leftPanelAnimation.setDuration(500);
                leftPanelAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.leftPanel.startAnimation(leftPanelAnimation);
                leftPanelAnimation.setFillEnabled(true);
                leftPanelAnimation.setFillAfter(true);

                Animation rightPanelAnimation = new TranslateAnimation(activity.getResources().getDimension(R.dimen.panel_slide_distance), 0, 0, 0);
                rightPanelAnimation.setDuration(500);
                rightPanelAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.rightPanel.startAnimation(rightPanelAnimation);
                rightPanelAnimation.setFillEnabled(true);
                rightPanelAnimation.setFillAfter(true);

                Animation shareButtonAnimation = new TranslateAnimation(-activity.getResources().getDimension(R.dimen.share_slide_distance), 0, 0, 0);
                shareButtonAnimation.setDuration(500);
                shareButtonAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.shareAppButton.startAnimation(shareButtonAnimation);
                shareButtonAnimation.setFillEnabled(true);
                shareButtonAnimation.setFillAfter(true);

                // Main Button
                Animation mainButtonAnimation = new TranslateAnimation(activity.getResources().getDimension(R.dimen.main_button_slide_distance), 0, 0, 0);
                mainButtonAnimation.setDuration(500);
                mainButtonAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                activity.mainButton.startAnimation(mainButtonAnimation);
                mainButtonAnimation.setFillEnabled(true);
                mainButtonAnimation.setFillAfter(true);

                activity.setRingtoneButton.setVisibility(View.VISIBLE);
                activity.setNotificationButton.setVisibility(View.VISIBLE);
                activity.leftPanel.setVisibility(View.VISIBLE);
                activity.rightPanel.setVisibility(View.VISIBLE);
                activity.shareAppButton.setVisibility(View.VISIBLE);
                activity.mainButton.setVisibility(View.VISIBLE);
                break;

            // Cases 3 and 4 do the same thing, and a null bannerAdView is skipped.
            case 3:  // Pause AdMob view if attached
                if (activity.bannerAdView != null) {
                    activity.bannerAdView.pause();
                }
                break;

            case 4:  // Pause AdMob view if attached
                if (activity.bannerAdView != null) {
                    activity.bannerAdView.pause();
                }
                break;

            default:  // Update playback progress UI
                // secondSpinnerPosition follows currentTrack on every tick. The title comes from
                // the Hindi list when isHindiOn is set, or else from the English list when
                // isEnglishOn is set. With neither flag set, the title text is left as it is.
                MPA.secondSpinnerPosition = MPA.currentTrack;
                String currentTitle;
                if (MPA.isHindiOn) {
                    currentTitle = activity.trackNamesHindi[MPA.currentTrack];
                    activity.titleText.setText(currentTitle);
                } else if (MPA.isEnglishOn) {
                    currentTitle = activity.trackNames[MPA.currentTrack];
                    activity.titleText.setText(currentTitle);
                }

                long totalDuration = activity.chalisaPlayer.getDuration();
                long currentPos = activity.chalisaPlayer.getCurrentPosition();

                // Format time strings
                activity.subtitleText.setText("" + activity.progressHelper.formatTime(totalDuration));
                activity.artistText.setText("" + activity.progressHelper.formatTime(currentPos));

                // Update seekbar
                int progressPercent = (int) ((double) (int) (currentPos / 1000) / (int) (totalDuration / 1000) * 100);
                activity.progressBar.setProgress(progressPercent);

                // Schedule next update
                activity.uiHandler.postDelayed(this, 100);
        }
    }
}
