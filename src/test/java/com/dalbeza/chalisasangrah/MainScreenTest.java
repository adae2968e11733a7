/*
 * Robolectric tests of the screen that MA drives, each starting it through the shared Device
 * helpers and then asserting on its fields, on the intents it starts and on its view tree. Most
 * tests call startMain and inspect the state afterwards. The first test builds the activity itself
 * so it can see the progress bar before loading ends. Statics such as MA.selectedPosition and
 * MPA.currentTrack outlive a single activity, so they are read right after the tap that sets them.
 * Offline cases clear the active network before starting, so no ad is loaded.
 */
package com.dalbeza.chalisasangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends Device {
    @Test
    public void startShowsGridBannerAndEndsLoading() throws Exception {
        // setup() runs create, start and resume, so the progress bar is still expected to be
        // VISIBLE here, before the two worker threads have been joined.
        ActivityController<MA> controller = Robolectric.buildActivity(MA.class).setup();
        MA main = controller.get();
        assertEquals(View.VISIBLE, main.progressBar.getVisibility());
        // The threads need real time and the 2-second task needs looper time, so both waits are
        // needed. Joining first and then running the looper 2100 ms past start is what lets the
        // progress bar reach GONE.
        main.firstThread.join();
        main.secondThread.join();
        run(2100);
        assertEquals(View.GONE, main.progressBar.getVisibility());
        // The grid is expected to hold 30 children; child 11 is checked for its English title and
        // for an image that has actually been loaded.
        assertEquals(30, main.recyclerView.getChildCount());
        View item = main.recyclerView.getChildAt(11);
        assertEquals("Shri Hanuman Chalisa", ((TextView) item.findViewById(R.id.item_txt)).getText().toString());
        assertNotNull(((ImageView) item.findViewById(R.id.item_img)).getDrawable());
        assertEquals(View.VISIBLE, main.bannerContainer.getVisibility());
        assertEquals(main.adView, main.adContainer.getChildAt(0));
    }

    @Test
    public void trackItemOpensPlayerAfterInterstitialThenDirectly() throws Exception {
        MA main = startMain();
        assertNotNull(main.interstitialAd);
        tap(main, 5);
        assertEquals(5, MA.selectedPosition);
        // With an interstitial already loaded, the first tap still ends with the player started
        // and the ad field cleared, so a loaded ad is used only once.
        assertEquals(MPA.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(main.interstitialAd);
        // Second tap: no ad loaded, so the player opens at once and a new interstitial is requested.
        tap(main, 2);
        assertEquals(2, MA.selectedPosition);
        MPA player = next(main, MPA.class);
        assertEquals(2, MPA.currentTrack);
        assertNotNull(main.interstitialAd);
        player.finish();
    }

    @Test
    public void textItemOpensSecondReaderOnItsRow() throws Exception {
        MA main = startMain();
        tap(main, 29);
        ALA2 reader = next(main, ALA2.class);
        assertEquals(29, MA.selectedPosition);
        // Row 29 is titled as the 30th text, so the reader's titles count from one while positions
        // count from zero.
        assertEquals("पाठ 30", reader.titleView.getText().toString());
    }

    @Test
    public void menuViewOpensMenu() throws Exception {
        MA main = startMain();
        click(main, R.id.menu_option);
        next(main, MnA.class);
    }

    @Test
    public void backLeavesMainScreen() throws Exception {
        MA main = startMain();
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentUpdateRunsWithoutForm() throws Exception {
        MA main = startMain();
        // Consent comes back NOT_REQUIRED in this setup, so no consent form is built and the field
        // stays null.
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, main.consentInformation.getConsentStatus());
        assertNull(main.consentForm);
    }

    @Test
    public void uncaughtExceptionOpensErrorScreen() throws Exception {
        MA main = startMain();
        // Calling the process-wide default handler directly is enough to make the app start AnA,
        // with the throwable's class and message as the first text.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(AnA.class.getName(), intent.getComponent().getClassName());
        // AnA is built from the captured intent, so it sees exactly what the handler sent.
        AnA error = Robolectric.buildActivity(AnA.class, intent).setup().get();
        String shown = ((TextView) error.findViewById(R.id.error)).getText().toString();
        assertTrue(shown.startsWith("java.lang.IllegalStateException: boom"));
        back(error);
        assertTrue(error.isFinishing());
    }

    @Test
    public void offlineStartLoadsNoAdsAndOpensItemsDirectly() throws Exception {
        // The network is cleared before startMain, so start sees no connection, hides the banner
        // and never fills interstitialAd.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MA main = startMain();
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        assertNull(main.interstitialAd);
        tap(main, 0);
        // finish() closes the player so that the second tap is checked against the main screen
        // alone; it must open directly and not finish the main screen.
        next(main, MPA.class).finish();
        tap(main, 1);
        assertNull(main.interstitialAd);
        assertFalse(main.isFinishing());
    }
}
