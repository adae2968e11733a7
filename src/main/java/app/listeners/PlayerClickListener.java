/*
 * Handles every button on the MPA player screen through one listener; the action number picks the
 * behaviour. Actions cover the bell toggle, stepping, playing and stopping the main track, going
 * home, and the menu, message, settings and permission dialogs. The cases share MPA's static state
 * (currentTrack, secondSpinnerPosition, mainPlaying, dialogMessageIndex) with the activity's
 * fields, so each must keep them in step with the views it changes. The menu actions store
 * dialogMessageIndex before showing the message dialog, and action 15 later reads it to choose
 * which confirmation to carry out. Each case catches and logs its own exceptions under tag "MPA".
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.dalbeza.chalisasangrah.ALA;
import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.R;
import com.google.android.gms.ads.BaseAdView;

import compat.ActivityCompatHelper;
import androidx.core.app.ActivityCompat;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Values 0 to 25 each have their own case; any other value runs the default, which animates
     * shareAppButton and plays clickPlayer.
     */
    public final int action;
    /**
     * Every case reads and writes this activity's views, players and dialogs, besides MPA's static
     * fields.
     */
    public final MPA activity;

    public PlayerClickListener(final MPA activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        final MPA activity = this.activity;
        switch (this.action) {
            // Action 0 flips the bell on or off, with bellPlaying as the only record of its state,
            // so the flag flips even when bellPlayer is null.
            case 0:
                try {
                    // Turning on makes animatedView visible, runs top_to_bottom on it, starts the
                    // bell and shows start_button. Turning off clears that animation, hides the
                    // view and shows stop_button.
                    if (!activity.bellPlaying) {
                        activity.animatedView.setVisibility(View.VISIBLE);
                        final Animation loadAnimation =
                                AnimationUtils.loadAnimation(activity, R.anim.top_to_bottom);
                        activity.animatedView.startAnimation(loadAnimation);
                        final MediaPlayer bellPlayer = activity.bellPlayer;
                        if (bellPlayer != null) {
                            bellPlayer.start();
                        }
                        activity.nextButton.setBackgroundResource(R.drawable.start_button);
                        activity.bellPlaying = true;
                    } else {
                        activity.animatedView.clearAnimation();
                        activity.animatedView.setVisibility(View.INVISIBLE);
                        final MediaPlayer bellPlayer2 = activity.bellPlayer;
                        // Pause is called only while the bell is actually playing, so a player
                        // that is idle or already paused is left alone.
                        if (bellPlayer2 != null && bellPlayer2.isPlaying()) {
                            activity.bellPlayer.pause();
                        }
                        activity.nextButton.setBackgroundResource(R.drawable.stop_button);
                        activity.bellPlaying = false;
                    }
                    break;
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                    break;
                }
            // Action 1 steps back one track and wraps from the first track to the last.
            // backgroundImages must have an entry for every index of trackRawIds, or the lookup
            // throws and is only logged.
            case 1:
                final int[] trackRawIds = activity.trackRawIds;
                final int[] backgroundImages = activity.backgroundImages;
                try {
                    // For example, with currentTrack 3 it prepares track 2, sets currentTrack to 2
                    // and shows backgroundImages[2]. With currentTrack 0 and five tracks it
                    // prepares track 4 and sets both indices to 4.
                    if (MPA.currentTrack > 0) {
                        activity.prepareTrack(MPA.currentTrack - 1);
                        // The index moves only after prepareTrack returns, so if preparing throws,
                        // currentTrack keeps its old value and the catch logs the error.
                        MPA.currentTrack--;
                        // secondSpinnerPosition is decremented from its own value rather than
                        // copied from currentTrack, so it matches only if the two already matched;
                        // the wrap branch re-syncs it by assignment.
                        MPA.secondSpinnerPosition--;
                        activity.albumArtView.setBackgroundResource(
                                backgroundImages[MPA.currentTrack]);
                        MPA.applyTrackSelection(activity);
                    } else {
                        activity.prepareTrack(trackRawIds.length - 1);
                        MPA.currentTrack = trackRawIds.length - 1;
                        activity.albumArtView.setBackgroundResource(
                                backgroundImages[MPA.currentTrack]);
                        MPA.secondSpinnerPosition = MPA.currentTrack;
                        // The wrap path calls refreshTrackState where the normal step calls
                        // applyTrackSelection.
                        activity.refreshTrackState();
                    }
                    // Stepping always counts as playing, and the first step also fades in the seek
                    // buttons; seekButtonsShown stops them from being animated again on later
                    // steps.
                    MPA.mainPlaying = true;
                    if (!activity.seekButtonsShown) {
                        activity.forwardButton.setVisibility(View.VISIBLE);
                        activity.backButton.setVisibility(View.VISIBLE);
                        activity.forwardButton.startAnimation(activity.fadeInAnimation);
                        activity.backButton.startAnimation(activity.fadeInAnimation);
                        activity.seekButtonsShown = true;
                        break;
                    }
                    break;
                } catch (Exception e2) {
                    Log.e("MPA", String.valueOf(e2));
                    break;
                }
            // Action 2 toggles play and pause of chalisaPlayer based on its real isPlaying state,
            // not on mainPlaying.
            case 2:
                try {
                    final MediaPlayer chalisaPlayer = activity.chalisaPlayer;
                    if (chalisaPlayer != null && chalisaPlayer.isPlaying()) {
                        activity.chalisaPlayer.pause();
                        // Pausing clears mainPlaying and shows the play icon.
                        MPA.mainPlaying = false;
                        activity.playButton.setBackgroundResource(R.drawable.play_button);
                        break;
                    } else {
                        final MediaPlayer chalisaPlayer2 = activity.chalisaPlayer;
                        if (chalisaPlayer2 != null) {
                            chalisaPlayer2.start();
                            activity.playButton.setBackgroundResource(R.drawable.pause_button);
                        }
                        // mainPlaying is set even when chalisaPlayer is null; the pause icon is
                        // shown only when a player was started.
                        MPA.mainPlaying = true;
                        // On the first play, while the seek buttons are still hidden,
                        // prepareTrack(0) is also called after starting, and the seek buttons fade
                        // in.
                        if (!activity.seekButtonsShown) {
                            activity.prepareTrack(0);
                            activity.forwardButton.setVisibility(View.VISIBLE);
                            activity.backButton.setVisibility(View.VISIBLE);
                            activity.forwardButton.startAnimation(activity.fadeInAnimation);
                            activity.backButton.startAnimation(activity.fadeInAnimation);
                            activity.seekButtonsShown = true;
                            break;
                        }
                        break;
                    }
                } catch (Exception e3) {
                    Log.e("MPA", String.valueOf(e3));
                    break;
                }
            // Action 3 steps forward one track, mirroring action 1, and wraps from the last track
            // back to the first.
            case 3:
                final int[] backgroundImages2 = activity.backgroundImages;
                try {
                    // For example, with five tracks and currentTrack 2 it prepares track 3 and
                    // both indices become 3. With currentTrack 4 it prepares track 0 and both
                    // indices become 0.
                    if (MPA.currentTrack < (activity.trackRawIds.length - 1)) {
                        activity.prepareTrack(MPA.currentTrack + 1);
                        MPA.currentTrack++;
                        MPA.secondSpinnerPosition++;
                        MPA.applyTrackSelection(activity);
                        activity.albumArtView.setBackgroundResource(
                                backgroundImages2[MPA.currentTrack]);
                    } else {
                        activity.prepareTrack(0);
                        MPA.currentTrack = 0;
                        MPA.secondSpinnerPosition = MPA.currentTrack;
                        // The wrap to the first track calls disableTrackOne; the normal step calls
                        // applyTrackSelection.
                        activity.disableTrackOne();
                        activity.albumArtView.setBackgroundResource(
                                backgroundImages2[MPA.currentTrack]);
                    }
                    MPA.mainPlaying = true;
                    if (!activity.seekButtonsShown) {
                        activity.forwardButton.setVisibility(View.VISIBLE);
                        activity.backButton.setVisibility(View.VISIBLE);
                        activity.forwardButton.startAnimation(activity.fadeInAnimation);
                        activity.backButton.startAnimation(activity.fadeInAnimation);
                        activity.seekButtonsShown = true;
                    }
                    break;
                } catch (Exception e4) {
                    Log.e("MPA", String.valueOf(e4));
                    break;
                }
            // Action 4 shows the home screen by launching the MAIN/HOME intent; this activity is
            // not finished.
            case 4:
                try {
                    final Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    // FLAG_ACTIVITY_NEW_TASK lets the launcher start in its own task rather than
                    // on top of this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.activity.startActivity(intent);
                    break;
                } catch (Exception e5) {
                    Log.e("MPA", String.valueOf(e5));
                    break;
                }
            // Action 5 stops playback and resets the screen to the first track.
            case 5:
                try {
                    // Clearing seekButtonsShown means the next play or step fades the seek buttons
                    // in again, and the next play from action 2 also calls prepareTrack(0).
                    activity.seekButtonsShown = false;
                    final MediaPlayer chalisaPlayer3 = activity.chalisaPlayer;
                    // Pause and stop run only while the player is playing, so stopping an idle
                    // player is skipped.
                    if (chalisaPlayer3 != null && chalisaPlayer3.isPlaying()) {
                        activity.chalisaPlayer.pause();
                        activity.chalisaPlayer.stop();
                        activity.playButton.setBackgroundResource(R.drawable.play_button);
                    }
                    MPA.mainPlaying = false;
                    // secondSpinnerPosition is zeroed first and then copied into currentTrack, so
                    // both indices restart at track 0 together.
                    MPA.secondSpinnerPosition = 0;
                    MPA.currentTrack = MPA.secondSpinnerPosition;
                    activity.albumArtView.setBackgroundResource(activity.backgroundImages[0]);
                    activity.currentBackgroundIndex = 0;
                    activity.forwardButton.startAnimation(activity.fadeOutAnimation);
                    activity.backButton.startAnimation(activity.fadeOutAnimation);
                    activity.forwardButton.setVisibility(View.INVISIBLE);
                    activity.backButton.setVisibility(View.INVISIBLE);
                    // Pending progressTask posts are removed from uiHandler before the progress
                    // bar and time texts are zeroed.
                    activity.uiHandler.removeCallbacks(activity.progressTask);
                    activity.uiHandler.removeCallbacksAndMessages(0);
                    // The title shows the first track's name from the Hindi or English list,
                    // chosen by MPA.isHindiOn.
                    if (MPA.isHindiOn) {
                        activity.titleText.setText(activity.trackNamesHindi[0]);
                    } else {
                        activity.titleText.setText(activity.trackNames[0]);
                    }
                    activity.progressBar.setProgress(0);
                    activity.subtitleText.setText("00:00");
                    activity.artistText.setText("00:00");
                    activity.titleText.clearAnimation();
                    break;
                } catch (Exception e6) {
                    Log.e("MPA", String.valueOf(e6));
                    break;
                }
            // Action 6 opens ALA behind a one-second debounce. lastTapTime moves only on an
            // accepted tap, so after an accept at 5000 ms a tap at 5600 ms is ignored (600 < 1000)
            // and one at 6000 ms is accepted.
            case 6:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        // The inner try keeps the updated lastTapTime even when the activity
                        // cannot be started, so a failed launch still blocks repeats for a second.
                        try {
                            activity.startActivity(new Intent(activity, ALA.class));
                            if (Build.VERSION.SDK_INT >= 34) {
                                ActivityCompatHelper.overrideListTransition(activity);
                            } else {
                                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            }
                        } catch (Exception e7) {
                            Log.e("MPA", String.valueOf(e7));
                        }
                        break;
                    }
                    break;
                } catch (Exception e8) {
                    Log.e("MPA", String.valueOf(e8));
                    break;
                }
            // Action 7, debounced, closes the menu and resumes the players before showing the
            // settings dialog.
            case 7:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        activity.menuDialog.dismiss();
                        activity.resumePlayers();
                        MPA.showSettingsDialog(activity);
                        break;
                    }
                    break;
                } catch (Exception e9) {
                    Log.e("MPA", String.valueOf(e9));
                    break;
                }
            // Actions 8 to 11 differ only in the dialogMessageIndex they store (1 to 4), which
            // action 15 later reads.
            case 8:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        // The index is stored before the checks, so it is set even when this tap
                        // ends in a permission request instead of the dialog.
                        MPA.dialogMessageIndex = 1;
                        // The checks run in order: missing contact permissions are requested with
                        // request code 1, then missing write-settings access is requested, and
                        // only when both are granted is the menu closed and the message dialog
                        // shown. The menu stays open while a permission is being requested.
                        if (MPA.isAnyPermissionMissing(activity, MPA.contactPermissions)) {
                            ActivityCompat.requestPermissions(activity, MPA.contactPermissions, 1);
                        } else if (!Settings.System.canWrite(activity)) {
                            activity.requestWriteSettings();
                        } else {
                            activity.menuDialog.dismiss();
                            MPA.showMessageDialog(activity);
                        }
                        break;
                    }
                    break;
                } catch (Exception e10) {
                    Log.e("MPA", String.valueOf(e10));
                    break;
                }
            case 9:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        MPA.dialogMessageIndex = 2;
                        if (MPA.isAnyPermissionMissing(activity, MPA.contactPermissions)) {
                            ActivityCompat.requestPermissions(activity, MPA.contactPermissions, 1);
                        } else if (!Settings.System.canWrite(activity)) {
                            activity.requestWriteSettings();
                        } else {
                            activity.menuDialog.dismiss();
                            MPA.showMessageDialog(activity);
                        }
                        break;
                    }
                    break;
                } catch (Exception e11) {
                    Log.e("MPA", String.valueOf(e11));
                    break;
                }
            case 10:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        MPA.dialogMessageIndex = 3;
                        if (MPA.isAnyPermissionMissing(activity, MPA.contactPermissions)) {
                            ActivityCompat.requestPermissions(activity, MPA.contactPermissions, 1);
                        } else if (!Settings.System.canWrite(activity)) {
                            activity.requestWriteSettings();
                        } else {
                            activity.menuDialog.dismiss();
                            MPA.showMessageDialog(activity);
                        }
                        break;
                    }
                    break;
                } catch (Exception e12) {
                    Log.e("MPA", String.valueOf(e12));
                    break;
                }
            case 11:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        MPA.dialogMessageIndex = 4;
                        if (MPA.isAnyPermissionMissing(activity, MPA.contactPermissions)) {
                            ActivityCompat.requestPermissions(activity, MPA.contactPermissions, 1);
                        } else if (!Settings.System.canWrite(activity)) {
                            activity.requestWriteSettings();
                        } else {
                            activity.menuDialog.dismiss();
                            MPA.showMessageDialog(activity);
                        }
                        break;
                    }
                    break;
                } catch (Exception e13) {
                    Log.e("MPA", String.valueOf(e13));
                    break;
                }
            // Action 12 stores index 5 and shows the message dialog at once, with none of the
            // permission checks of actions 8 to 11.
            case 12:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        MPA.dialogMessageIndex = 5;
                        activity.menuDialog.dismiss();
                        MPA.showMessageDialog(activity);
                        break;
                    }
                    break;
                } catch (Exception e14) {
                    Log.e("MPA", String.valueOf(e14));
                    break;
                }
            // Action 13, debounced, closes the menu, resumes the players and resumes the banner ad
            // if one exists.
            case 13:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        activity.menuDialog.dismiss();
                        activity.resumePlayers();
                        final BaseAdView bannerAdView = activity.bannerAdView;
                        if (bannerAdView != null) {
                            bannerAdView.resume();
                        }
                        break;
                    }
                    break;
                } catch (Exception e15) {
                    Log.e("MPA", String.valueOf(e15));
                    break;
                }
            // Action 14, debounced, closes the message dialog, resumes the banner ad and then the
            // players.
            case 14:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        activity.messageDialog.dismiss();
                        final BaseAdView bannerAdView2 = activity.bannerAdView;
                        if (bannerAdView2 != null) {
                            bannerAdView2.resume();
                        }
                        activity.resumePlayers();
                        break;
                    }
                    break;
                } catch (Exception e16) {
                    Log.e("MPA", String.valueOf(e16));
                    break;
                }
            // Action 15 confirms the message dialog, running the task chosen by
            // dialogMessageIndex; any other index only updates lastTapTime. The whole case shares
            // one try, so a failure in any branch is logged and the case ends.
            case 15:
                final int[] trackRawIds2 = activity.trackRawIds;
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        // Index 1 saves the ringtone and shows a toast only when saveRingtone
                        // returns true; the dialog is then closed and the ad and players resumed
                        // either way.
                        if (MPA.dialogMessageIndex == 1) {
                            final int setSongRawId = trackRawIds2[MPA.currentTrack];
                            if (activity.saveRingtone()) {
                                Toast.makeText(activity.getApplicationContext(), "Ringtone has been set!", Toast.LENGTH_SHORT).show();
                            }
                            activity.messageDialog.dismiss();
                            final BaseAdView ringtoneAdView = activity.bannerAdView;
                            if (ringtoneAdView != null) {
                                ringtoneAdView.resume();
                            }
                            activity.resumePlayers();
                        } else if (MPA.dialogMessageIndex == 2) {
                            final int setSongRawId = trackRawIds2[MPA.currentTrack];
                            if (MPA.saveAlarmSound(activity)) {
                                Toast.makeText(activity.getApplicationContext(), "Alarm tone has been set!", Toast.LENGTH_SHORT).show();
                            }
                            activity.messageDialog.dismiss();
                            activity.resumePlayers();
                            try {
                                final Intent alarmIntent = new Intent("android.intent.action.SET_ALARM");
                                // The intent is started from the application context, which is not
                                // an activity, so FLAG_ACTIVITY_NEW_TASK is needed. A device with
                                // no alarm app throws ActivityNotFoundException, which is logged.
                                alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.getApplicationContext().startActivity(alarmIntent);
                            } catch (ActivityNotFoundException ex) {
                                Log.e("MPA", String.valueOf(ex));
                            }
                        } else if (MPA.dialogMessageIndex == 3) {
                            try {
                                activity.startActivityForResult(
                                        new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 3);
                            } catch (Exception e19) {
                                Log.e("MPA", String.valueOf(e19));
                            }
                        } else if (MPA.dialogMessageIndex == 4) {
                            final int setSongRawId = trackRawIds2[MPA.currentTrack];
                            if (MPA.saveNotificationSound(activity)) {
                                Toast.makeText(activity.getApplicationContext(), "Notification tone has been set!", Toast.LENGTH_SHORT).show();
                            }
                            activity.messageDialog.dismiss();
                            final BaseAdView notificationAdView = activity.bannerAdView;
                            if (notificationAdView != null) {
                                notificationAdView.resume();
                            }
                            activity.resumePlayers();
                        } else if (MPA.dialogMessageIndex == 5) {
                            MPA.applyWallpaper(activity);
                            activity.messageDialog.dismiss();
                            final BaseAdView wallpaperAdView = activity.bannerAdView;
                            if (wallpaperAdView != null) {
                                wallpaperAdView.resume();
                            }
                            activity.resumePlayers();
                        }
                    }
                } catch (Exception e22) {
                    Log.e("MPA", String.valueOf(e22));
                }
                break;

            // Actions 16 to 21 and 23 have no debounce and act on every tap; action 16 closes the
            // settings dialog and resumes the banner ad.
            case 16:
                try {
                    activity.settingsDialog.dismiss();
                    final BaseAdView bannerAdView3 = activity.bannerAdView;
                    if (bannerAdView3 != null) {
                        bannerAdView3.resume();
                    }
                    break;
                } catch (Exception e23) {
                    Log.e("MPA", String.valueOf(e23));
                    break;
                }
            // Action 17 closes the first-run dialog.
            case 17:
                try {
                    activity.firstRunDialog.dismiss();
                    break;
                } catch (Exception e24) {
                    Log.e("MPA", String.valueOf(e24));
                    break;
                }
            // Actions 18 and 20 both only close the permission dialog.
            case 18:
                try {
                    activity.permissionDialog.dismiss();
                    break;
                } catch (Exception e25) {
                    Log.e("MPA", String.valueOf(e25));
                    break;
                }
            // Action 19 opens the app's settings page before closing the permission dialog; action
            // 23 does the same.
            case 19:
                try {
                    MPA.openAppSettings(activity);
                    activity.permissionDialog.dismiss();
                    break;
                } catch (Exception e26) {
                    Log.e("MPA", String.valueOf(e26));
                    break;
                }
            case 20:
                try {
                    activity.permissionDialog.dismiss();
                    break;
                } catch (Exception e27) {
                    Log.e("MPA", String.valueOf(e27));
                    break;
                }
            // Action 21 clears MPA.neverAskAgain before closing the permission dialog.
            case 21:
                try {
                    MPA.neverAskAgain = false;
                    activity.permissionDialog.dismiss();
                    break;
                } catch (Exception e28) {
                    Log.e("MPA", String.valueOf(e28));
                    break;
                }
            // Action 22 shows the interstitial ad behind the same one-second debounce.
            case 22:
                try {
                    if (SystemClock.elapsedRealtime() - activity.lastTapTime >= 1000L) {
                        activity.lastTapTime = SystemClock.elapsedRealtime();
                        MPA.showInterstitialAd(activity);
                        break;
                    }
                    break;
                } catch (Exception e29) {
                    Log.e("MPA", String.valueOf(e29));
                    break;
                }
            case 23:

                try {
                    MPA.openAppSettings(activity);
                    activity.permissionDialog.dismiss();
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                }
                break;
            // Actions 24, 25 and the default each play a button animation paired with a short
            // sound; here bounceAnimation on setRingtoneButton with chimePlayer.
            case 24:
                try {
                    activity.setRingtoneButton.startAnimation(activity.bounceAnimation);
                    final MediaPlayer chimePlayer = activity.chimePlayer;
                    if (chimePlayer != null) {
                        chimePlayer.start();
                    }
                    break;
                } catch (Exception e30) {
                    Log.e("MPA", String.valueOf(e30));
                    break;
                }
            // pulseAnimation on setNotificationButton with chimePlayerAlt.
            case 25:
                try {
                    activity.setNotificationButton.startAnimation(activity.pulseAnimation);
                    final MediaPlayer chimePlayerAlt = activity.chimePlayerAlt;
                    if (chimePlayerAlt != null) {
                        chimePlayerAlt.start();
                    }
                    break;
                } catch (Exception e31) {
                    Log.e("MPA", String.valueOf(e31));
                    break;
                }
            // Any action value above 25 lands here: slideUpAnimation on shareAppButton with
            // clickPlayer.
            default:
                try {
                    activity.shareAppButton.startAnimation(activity.slideUpAnimation);
                    final MediaPlayer player = activity.clickPlayer;
                    if (player != null) {
                        player.start();
                    }
                    break;
                } catch (Exception e32) {
                    Log.e("MPA", String.valueOf(e32));
                    break;
                }
        }
    }
}
