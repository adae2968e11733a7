/*
 * Robolectric tests of the MPA player screen. openPlayer enters from the main screen and lets just
 * over a second of looper time pass, so the track is prepared and playing. openMenu waits a
 * further second for the controls, presses the wallpaper button, and waits for the interstitial to
 * close before the menu dialog shows. Tests drive buttons by id, advance time with run, and read
 * MPA fields and statics such as currentTrack and mainPlaying. ReaderTest and ToneTest reuse
 * openPlayer and openMenu, so their timing is shared.
 */
package com.dalbeza.chalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Spinner;

import app.listeners.OrbitAnimation;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PlayerTest extends Device {
    /** MA, tap on a track (after the interstitial), the player prepared and playing for a second. */
    static MPA openPlayer(int item) throws InterruptedException {
        MA main = startMain();
        tap(main, item);
        MPA player = next(main, MPA.class);
        // 1100 ms puts playback just past one second, which is why the first test reads 00:01 on
        // the clock.
        run(1100);
        return player;
    }

    /** Once the controls have slid in, the wallpaper button: the MAX interstitial, then the menu dialog once it is hidden. */
    static Dialog openMenu(MPA player) throws InterruptedException {
        run(1000);
        click(player, R.id.wallpaper);
        // This second wait covers the interstitial closing; the menu dialog is only expected to
        // show after that.
        run(1000);
        assertTrue(player.menuDialog.isShowing());
        return player.menuDialog;
    }

    static void select(Spinner spinner, int position) throws InterruptedException {
        spinner.setSelection(position);
        // The short run gives the selection callback its turn before the caller asserts on the
        // result.
        run(100);
    }

    @Test
    public void playsPausesShowsProgressAndSeeks() throws Exception {
        MPA player = openPlayer(3);
        assertTrue(player.chalisaPlayer.isPlaying());
        assertEquals("माँ महाकाली चालीसा", player.titleText.getText().toString());
        // After one second of a ten-second track the clocks read 00:01 and 00:10 and the bar reads
        // 10, so progress is a percentage: 1 s of 10 s gives 10.
        assertEquals("00:01", player.artistText.getText().toString());
        assertEquals("00:10", player.subtitleText.getText().toString());
        assertEquals(10, player.progressBar.getProgress());
        click(player, R.id.play);
        assertFalse(player.chalisaPlayer.isPlaying());
        assertFalse(MPA.mainPlaying);
        click(player, R.id.play);
        assertTrue(player.chalisaPlayer.isPlaying());
        // onStopTrackingTouch is called directly to make the seek. 50 of 100 on a ten-second track
        // lands at 5 s, shown as 00:05 once 150 ms have run.
        player.progressBar.setProgress(50);
        player.onStopTrackingTouch(player.progressBar);
        run(150);
        assertEquals("00:05", player.artistText.getText().toString());
    }

    @Test
    public void previousAndNextWrapAndMarkTheTrack() throws Exception {
        MPA player = openPlayer(0);
        click(player, R.id.rate);
        // rate steps back: from track 0 it wraps to 18, the last index. The playing track's flag
        // is cleared and the flag of the track it left is set again.
        assertEquals(18, MPA.currentTrack);
        assertFalse(player.trackNineteenEnabled);
        assertTrue(player.trackOneEnabled);
        click(player, R.id.shuffle);
        // shuffle steps forward: 18 wraps to 0, then 0 goes to 1, and each time the flag moves
        // with the track.
        assertEquals(0, MPA.currentTrack);
        assertFalse(player.trackOneEnabled);
        click(player, R.id.shuffle);
        assertEquals(1, MPA.currentTrack);
        assertFalse(player.trackTwoEnabled);
        assertTrue(player.trackOneEnabled);
        click(player, R.id.rate);
        assertEquals(0, MPA.currentTrack);
        assertFalse(player.trackOneEnabled);
    }

    @Test
    public void completionWrapsStopResetsAndHomeLeaves() throws Exception {
        MPA player = openPlayer(18);
        // 1.1 s already played plus 9.5 s is past the ten-second length, so the track completes
        // and the index wraps from 18 to 0.
        run(9500);
        assertEquals(0, MPA.currentTrack);
        // The back button acts as stop: mainPlaying is cleared, both clocks reset to 00:00 and
        // forward is hidden.
        click(player, R.id.back);
        assertFalse(MPA.mainPlaying);
        assertEquals("00:00", player.artistText.getText().toString());
        assertEquals("00:00", player.subtitleText.getText().toString());
        assertEquals(View.INVISIBLE, player.forwardButton.getVisibility());
        click(player, R.id.play);
        // After play is pressed again, forward is expected to launch an intent with the home
        // category.
        click(player, R.id.forward);
        assertTrue(shadowOf(player).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void bellTogglesItsLoop() throws Exception {
        MPA player = openPlayer(0);
        run(1000);
        // next toggles the bell loop: the first press plays it and shows animatedView, and the
        // second stops it and clears bellPlaying.
        click(player, R.id.next);
        assertTrue(player.bellPlayer.isPlaying());
        assertEquals(View.VISIBLE, player.animatedView.getVisibility());
        click(player, R.id.next);
        assertFalse(player.bellPlayer.isPlaying());
        assertFalse(player.bellPlaying);
    }

    @Test
    public void settingsChooseSoundTrackAndLanguageThenLyricsFollow() throws Exception {
        MPA player = openPlayer(0);
        tap(openMenu(player).findViewById(R.id.btn_menu_settings));
        Dialog settings = player.settingsDialog;
        assertTrue(settings.isShowing());
        // Sound positions 1 and 2 start rain and shruti, and choosing shruti stops rain, so only
        // one background sound plays; the choice is kept in the static firstSpinnerPosition.
        select(settings.findViewById(R.id.spinner_sound), 1);
        assertTrue(player.rainPlayer.isPlaying());
        select(settings.findViewById(R.id.spinner_sound), 2);
        assertTrue(player.shrutiPlayer.isPlaying());
        assertFalse(player.rainPlayer.isPlaying());
        assertEquals(2, MPA.firstSpinnerPosition);
        // Spinner index 16 sets currentTrack 16 and clears trackSeventeenEnabled, because the
        // flags use one-based names for zero-based indices.
        select(settings.findViewById(R.id.spinner_track), 16);
        assertEquals(16, MPA.currentTrack);
        assertFalse(player.trackSeventeenEnabled);
        select(settings.findViewById(R.id.spinner_language), 1);
        assertTrue(MPA.isEnglishOn);
        tap(settings.findViewById(R.id.btn_settings_done));
        assertFalse(settings.isShowing());
        run(1000);
        // With English on, track 16's title reads Shri Shiva Chalisa. The reader opened from the
        // notification button shows the same title, with its verse in bold.
        assertEquals("Shri Shiva Chalisa", player.titleText.getText().toString());
        click(player, R.id.notification);
        ALA reader = next(player, ALA.class);
        assertEquals("Shri Shiva Chalisa", reader.titleView.getText().toString());
        assertEquals(Typeface.BOLD, reader.verseView.getTypeface().getStyle());
    }

    @Test
    public void offlineWallpaperButtonOpensMenuWithoutAd() throws Exception {
        // Offline, the wallpaper button opens the menu with no extra wait for an ad, and
        // interstitialAd stays null.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MPA player = openPlayer(0);
        run(1000);
        click(player, R.id.wallpaper);
        assertTrue(player.menuDialog.isShowing());
        assertEquals(null, player.interstitialAd);
    }

    @Test
    public void phoneCallPausesAndIdleResumes() throws Exception {
        MPA player = openPlayer(0);
        // The phone-state broadcasts reach the player's registered receiver. RINGING pauses the
        // track and IDLE resumes it, each after 10 ms of looper time.
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        run(10);
        assertFalse(player.chalisaPlayer.isPlaying());
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        run(10);
        assertTrue(player.chalisaPlayer.isPlaying());
    }

    @Test
    public void backCleansUpAndLeaves() throws Exception {
        MPA player = openPlayer(0);
        back(player);
        assertTrue(player.isFinishing());
        assertEquals(null, player.chalisaPlayer);
        // No receiver for phone state is left, so leaving unregisters it as well as setting
        // chalisaPlayer to null.
        assertTrue(shadowOf(app()).getReceiversForIntent(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)).isEmpty());
    }

    @Test
    public void phonePermissionGrantShowsFirstRunDialogOnce() throws Exception {
        MPA player = openPlayer(0);
        // Request code 4 is the phone-state request made on start. The first grant (0 is granted)
        // shows firstRunDialog, and a second grant keeps the same instance instead of building
        // another.
        assertEquals(4, shadowOf(player).getLastRequestedPermission().requestCode);
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        player.onRequestPermissionsResult(4, phone, new int[]{0});
        Dialog welcome = player.firstRunDialog;
        assertTrue(welcome.isShowing());
        tap(welcome.findViewById(R.id.buttonContinue));
        assertFalse(welcome.isShowing());
        player.onRequestPermissionsResult(4, phone, new int[]{0});
        assertSame(welcome, player.firstRunDialog);
    }

    @Test
    public void phonePermissionDenialOffersSettingsAndDontAskAgain() throws Exception {
        MPA player = openPlayer(0);
        // -1 is PackageManager.PERMISSION_DENIED, which makes the player build permissionDialog.
        player.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        Dialog denied = player.permissionDialog;
        assertTrue(denied.isShowing());
        tap(denied.findViewById(R.id.btn_dont_ask_again));
        assertFalse(MPA.neverAskAgain);
        assertFalse(denied.isShowing());
        // onPause stores neverAskAgain under isNever; reading it with a default of true proves
        // that false was written.
        player.onPause();
        assertFalse(player.preferences.getBoolean("isNever", true));
        MPA.neverAskAgain = true;
        // onResume reloads the stored false over the static that was set to true by hand.
        player.onResume();
        assertFalse(MPA.neverAskAgain);
        player.onRequestPermissionsResult(4, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{-1});
        // A second denial reuses the same dialog instance.
        assertSame(denied, player.permissionDialog);
    }

    @Test
    public void spinToggleOrbitsPanelAndCyclesFrames() throws Exception {
        MPA player = openPlayer(0);
        run(1000);
        click(player, R.id.ringtone);
        assertTrue(player.orbitRunning);
        // ringtone starts the orbit and attaches it to bottomBar, while the share and menu buttons
        // swap visibility.
        assertSame(player.bottomBar, player.orbitAnimation.view);
        // The device's first frame initialized the orbit once; a quarter turn later the bar sits a
        // radius left of its center.
        OrbitAnimation orbit = player.orbitAnimation;
        assertTrue(orbit.isInitialized());
        Transformation frame = new Transformation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        // The two samples are 1490 ms apart. The translation is read from MTRANS_X and MTRANS_Y
        // with a tolerance of half a pixel.
        orbit.getTransformation(now, frame);
        orbit.getTransformation(now + 1490, frame);
        float[] matrix = new float[9];
        frame.getMatrix().getValues(matrix);
        assertEquals(-orbit.radius, matrix[Matrix.MTRANS_X], 0.5);
        assertEquals(0, matrix[Matrix.MTRANS_Y], 0.5);
        assertEquals(View.VISIBLE, player.shareButton.getVisibility());
        assertEquals(View.INVISIBLE, player.menuButton.getVisibility());
        // While the orbit runs, iconFrame must change within 100 ms; a second ringtone press stops
        // it and swaps the buttons back.
        int page = player.iconFrame;
        run(100);
        assertNotEquals(page, player.iconFrame);
        click(player, R.id.ringtone);
        assertFalse(player.orbitRunning);
        assertEquals(View.INVISIBLE, player.shareButton.getVisibility());
        assertEquals(View.VISIBLE, player.menuButton.getVisibility());
    }

    @Test
    public void mainButtonOpensPanelAndSpinsOnDoubleTapAndLongPress() throws Exception {
        MPA player = openPlayer(0);
        run(1000);
        // The first press opens the track panel and sets resetPending. The second closes it and
        // advances spinBackgroundIndex from 0 to 1.
        click(player, R.id.button);
        assertTrue(player.resetPending);
        assertEquals(View.VISIBLE, player.trackButtons[0].getVisibility());
        click(player, R.id.button);
        assertEquals(1, player.spinBackgroundIndex);
        assertEquals(View.INVISIBLE, player.trackButtons[0].getVisibility());
        float[] button = middle(player.mainButton);
        // A one-second hold between down and up counts as a long press and advances
        // spinBackgroundIndex again, to 2.
        touch(MotionEvent.ACTION_DOWN, button);
        run(1000);
        touch(MotionEvent.ACTION_UP, button);
        assertEquals(2, player.spinBackgroundIndex);
    }

    @Test
    public void panelButtonsPlayTheirSounds() throws Exception {
        MPA player = openPlayer(0);
        run(1000);
        click(player, R.id.ringtone);
        // With the orbit running, share plays chimePlayer. After the orbit is toggled off, menu
        // plays chimePlayerAlt and share_app plays clickPlayer.
        click(player, R.id.share);
        assertTrue(player.chimePlayer.isPlaying());
        click(player, R.id.ringtone);
        click(player, R.id.menu);
        assertTrue(player.chimePlayerAlt.isPlaying());
        click(player, R.id.share_app);
        assertTrue(player.clickPlayer.isPlaying());
    }

    @Test
    public void slideInShowsPanelsAfterTwoSeconds() throws Exception {
        MPA player = openPlayer(0);
        // Just after openPlayer the left panel is still hidden, and one more second shows it, so
        // the slide-in lands about 2.1 s after start.
        assertEquals(View.INVISIBLE, player.leftPanel.getVisibility());
        run(1000);
        assertEquals(View.VISIBLE, player.leftPanel.getVisibility());
        assertEquals(View.VISIBLE, player.mainButton.getVisibility());
        assertNotNull(player.mainButton.getAnimation());
        // No toast is expected anywhere in start or slide-in.
        assertEquals(null, ShadowToast.getLatestToast());
    }
}
