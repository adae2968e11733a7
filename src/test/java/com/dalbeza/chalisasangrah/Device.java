package com.dalbeza.chalisasangrah;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.WindowOnBackInvokedDispatcher;

import app.listeners.ChalisaAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The device's part of the tests: media info for the raw audio, the manifest's back-callback opt-in
 * (which Debian's aapt cannot write), a fresh static state per test, taps, back and the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Device {
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void resetDevice() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        app().getApplicationInfo().setEnableOnBackInvokedCallback(true);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        MA.interstitialCount = 0;
        MA.nativeLoadCount = 0;
        ChalisaAdapter.bridge = null;
        MPA.neverAskAgain = true;
        MPA.dialogMessageIndex = 0;
        MPA.homeTabPosition = 0;
        MPA.lockTabPosition = 0;
        MPA.firstSpinnerPosition = 0;
        MPA.secondSpinnerPosition = 0;
        MPA.thirdSpinnerPosition = 0;
        MPA.isHindiOn = true;
        MPA.isEnglishOn = false;
        MPA.mainPlaying = false;
        MPA.currentTrack = 0;
        ALA.autoScrolling = false;
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time, letting the app's own threads post first. */
    static void run(long ms) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The launcher screen after its 2-second task. */
    static MA startMain() throws InterruptedException {
        MA main = Robolectric.buildActivity(MA.class).setup().get();
        main.firstThread.join();
        main.secondThread.join();
        run(2100);
        return main;
    }

    /** Taps grid item {@code position} and lets an interstitial, if any, be dismissed. */
    static void tap(MA main, int position) throws InterruptedException {
        main.recyclerView.getChildAt(position).performClick();
        run(10);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Starts the screen that {@code from} asked for, as the device does. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Runtime permission requests go to the system's dialog, not to an app screen.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The back gesture: the top back callback of the window, as on API 35. */
    static void back(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        OnBackInvokedCallback callback =
                ((WindowOnBackInvokedDispatcher) decor.getViewRootImpl().getOnBackInvokedDispatcher()).getTopCallback();
        callback.onBackInvoked();
    }
}
