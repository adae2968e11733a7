/*
 * Base class for Robolectric tests that drive the app the way a user would. Each test starts from
 * a reset device and reset static state, launches MA with startMain, and taps and swipes through
 * touch events injected at screen coordinates. It moves between screens with next and back. Every
 * touch point comes from middle, which fails when a view is hidden, clipped or off screen, so
 * tests catch views a user could not reach. Looper time only advances through explicit idle calls.
 */
package com.dalbeza.chalisasangrah;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowUiAutomation;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * The device's part of the tests: media info for the raw audio, the back-callback opt-in as the built
 * manifest says (Robolectric's parser skips it on SDK 35), touch mode, a fresh static state per test,
 * a finger's swipes and taps on what is on screen, back and the next screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Device {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * Shared across touch calls so that MOVE and UP events carry the time of the DOWN that began
     * their gesture.
     */
    private static long downTime;
    /**
     * Saved before each test and restored after it, so a handler installed by code under test does
     * not carry over into the next test.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    @Before
    public void resetDevice() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        app().getApplicationInfo().setEnableOnBackInvokedCallback(manifestEnablesBackCallbacks());
        // A phone is in touch mode once its user has touched it.
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Every audio source reports a 10000 ms duration and a 0 ms preparation delay, so
        // MediaPlayer prepares at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Statics survive between tests in one JVM, so each is set back to its starting value.
        // Clearing bridge stops a holder from an earlier test being used.
        MA.interstitialCount = 0;
        MA.selectedPosition = 0;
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

    /** Whether the built manifest's application opts in to back callbacks, which Robolectric's parser skips on SDK 35. */
    static boolean manifestEnablesBackCallbacks() {
        // Reads the compiled manifest from the APK's assets. Only the first application tag is
        // checked, and a missing attribute counts as false.
        try (XmlResourceParser manifest = app().getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            while (manifest.next() != XmlPullParser.END_DOCUMENT) {
                if (manifest.getEventType() == XmlPullParser.START_TAG && "application".equals(manifest.getName())) {
                    return manifest.getAttributeBooleanValue(ANDROID, "enableOnBackInvokedCallback", false);
                }
            }
            return false;
        } catch (IOException | XmlPullParserException e) {
            // Parse failures become an AssertionError, so the test fails instead of running with
            // an assumed setting.
            throw new AssertionError(e);
        }
    }

    /** Whether the manifest asks for {@code permission}; Android grants an install-time one only then. */
    static boolean requested(String permission) {
        try {
            String[] requested = app().getPackageManager()
                    .getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            // requestedPermissions is null when the manifest asks for none, which counts as not
            // requested.
            return requested != null && Arrays.asList(requested).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given time, letting the app's own threads post first. */
    static void run(long ms) throws InterruptedException {
        // The 20 ms sleep is real time, giving other threads a chance to post to the main looper
        // before idleFor runs the queued work.
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The launcher screen after its 2-second task. */
    static MA startMain() throws InterruptedException {
        // setup drives the activity through create, start and resume to visible. The joins wait
        // for MA's worker threads so their posts are queued before run drains them for 2100 ms,
        // just past the 2-second task.
        MA main = Robolectric.buildActivity(MA.class).setup().get();
        main.firstThread.join();
        main.secondThread.join();
        run(2100);
        return main;
    }

    /** Swipes grid item {@code position} into view, taps it and lets an interstitial, if any, be dismissed. */
    static void tap(MA main, int position) throws InterruptedException {
        // getChildAt indexes the children currently attached, not adapter positions, so position
        // must fall among the laid-out items.
        View item = main.recyclerView.getChildAt(position);
        swipeUpTo(main.recyclerView, item);
        tap(item);
        // The extra 10 ms runs work posted by the tap.
        run(10);
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A finger event at a point of the screen, sent to the window on top there, a moment after the last. */
    static void touch(int action, float[] point) {
        // Advancing 10 ms of looper time before each event spaces the events apart in uptime and
        // runs whatever the previous event posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        long now = SystemClock.uptimeMillis();
        // Only a DOWN starts a new gesture time, and later events reuse it as MotionEvent
        // requires.
        downTime = action == MotionEvent.ACTION_DOWN ? now : downTime;
        // The last argument is the meta state; 0 means no modifier keys.
        MotionEvent event = MotionEvent.obtain(downTime, now, action, point[0], point[1], 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        // Injected through UI automation, the event reaches whichever window is on top at that
        // point, such as a dialog, rather than only the view it was aimed at.
        ShadowUiAutomation.injectInputEvent(event);
    }

    /** The middle of {@code view} on screen a moment from now; fails when a user could not see it there. */
    static float[] middle(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        int[] inWindow = new int[2];
        int[] onScreen = new int[2];
        view.getLocationInWindow(inWindow);
        view.getLocationOnScreen(onScreen);
        Rect shown = new Rect();
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        // This checks that the view and its ancestors are shown, that some part of it is
        // unclipped, and that its centre lies inside that unclipped rectangle. The check uses
        // window coordinates, while the returned point uses screen coordinates.
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || !shown.contains(inWindow[0] + x, inWindow[1] + y)) {
            throw new AssertionError("not on screen: " + view);
        }
        return new float[]{onScreen[0] + x, onScreen[1] + y};
    }

    /** A finger's tap on the middle of {@code view}, which must be on screen; the click it posts runs. */
    static void tap(View view) {
        float[] point = middle(view);
        touch(MotionEvent.ACTION_DOWN, point);
        touch(MotionEvent.ACTION_UP, point);
        // idle runs the click the view posts after ACTION_UP.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger up {@code scroller} until {@code view} is wholly on screen, letting each fling end. */
    static void swipeUpTo(View scroller, View view) throws InterruptedException {
        Rect shown = new Rect();
        // At most 20 swipes. The loop stops once the view's full height is visible, so a view
        // already wholly on screen gets no swipe.
        for (int i = 0; i < 20 && !(view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()); i++) {
            float[] point = middle(scroller);
            touch(MotionEvent.ACTION_DOWN, point);
            for (int step = 0; step < 5; step++) {
                // Five moves of a tenth of the height drag the finger up half the scroller, for
                // example 200 pixels on a 400-pixel scroller.
                point[1] -= scroller.getHeight() / 10f;
                touch(MotionEvent.ACTION_MOVE, point);
            }
            touch(MotionEvent.ACTION_UP, point);
            // A second of looper time lets the fling settle before the view is checked again.
            run(1000);
        }
    }

    /** Starts the screen that {@code from} asked for, as the device does. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Runtime permission requests go to the system's dialog, not to an app screen.
        while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // Only the first intent that is not a permission request is checked. Its component must be
        // exactly type, or the failure names what was started instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        // The screen is built from that same intent, so it receives the caller's extras.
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
