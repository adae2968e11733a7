/*
 * Reader screen that shows the title and text of one row of chalisa.db, chosen by MPA.currentTrack
 * + 1 and shown in Hindi or English according to the MPA flags. onCreate sets the theme and insets
 * on API 36 and up, places a banner view and loads ads only when a network is available, opens the
 * database, wires the buttons and starts auto-scroll. The static autoScrolling flag is shared by
 * every instance and is cleared by stopAutoScroll on pause, back and destroy. The other lifecycle
 * methods pause, resume and release the ad view, the native ad, AdManager and the database helper.
 */
package com.dalbeza.chalisasangrah;

import compat.ActivityCompatHelper;

import androidx.core.view.WindowCompat;

import androidx.core.view.ViewCompat;

import app.listeners.AdLoadListener;
import app.listeners.AlaClickListener;
import app.listeners.AutoScrollRunnable;
import app.listeners.BackCallback;
import app.listeners.BackCallbackHelper;
import app.listeners.ChalisaDbHelper;
import app.listeners.CrashReportHandler;
import app.listeners.NativeAdLoadListener;

import android.app.Activity;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import utils.Helper;

import java.io.IOException;

import ads.AdManager;

public class ALA extends Activity {
    /**
     * Static defaults that onCreate overwrites from the dimension resources, so every instance
     * uses the values written by the latest onCreate.
     */
    public static int normalTextSize = 23;
    public static int serifTextSize = 19;
    /**
     * Static, so it outlives an instance: onCreate starts scrolling only while it is false, and
     * stopAutoScroll acts only while it is true.
     */
    public static boolean autoScrolling = false;
    public AdView adView;
    public AdRequest adRequest;
    public FrameLayout adContainer;
    public NativeAd nativeAd;
    public FrameLayout nativeAdContainer;
    public ImageView nextButton;
    public AdManager adManager;
    public ImageView prevButton;
    public int position;
    public Typeface typeface;
    public TextView verseView;
    public ChalisaDbHelper dbHelper;
    public Handler handler;
    /**
     * Posted to handler by onCreate and removed by stopAutoScroll.
     */
    public final AutoScrollRunnable autoScrollTask = new AutoScrollRunnable(this, 0);
    public TextView titleView;
    public ScrollView scrollView;

    /**
     * Hindi wins when both flags are set, and with neither set the views keep their text. The row
     * is one past the track, so track 0 reads row 1. Errors are logged, not thrown.
     */
    public final void showVerse() {
        try {
            if (MPA.isHindiOn) {
                this.titleView.setText(this.dbHelper.getTtlHindi(MPA.currentTrack + 1));
                Spanned fromHtml = Html.fromHtml(this.dbHelper.getTxtHindi(MPA.currentTrack + 1));
                // Style 0 is Typeface.NORMAL, and style 1 used for English is Typeface.BOLD.
                this.verseView.setTypeface(this.typeface, 0);
                this.verseView.setText(fromHtml);
                this.verseView.setTextSize(normalTextSize);
            } else if (MPA.isEnglishOn) {
                this.titleView.setText(this.dbHelper.getTtlEnglish(MPA.currentTrack + 1));
                Spanned fromHtml2 = Html.fromHtml(this.dbHelper.getTxtEnglish(MPA.currentTrack + 1));
                this.verseView.setTypeface(Typeface.SERIF, 1);
                this.verseView.setText(fromHtml2);
                this.verseView.setTextSize(serifTextSize);
            }
        } catch (Exception e) {
            Log.e("ALA", String.valueOf(e));
        }
    }

    /**
     * Requests one native ad for the reader ad unit: NativeAdLoadListener receives the loaded ad
     * and AdLoadListener(0) gets load events. A failure while building or starting the request is
     * only logged.
     */
    public final void loadNativeAd() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_id_reader));
            builder.forNativeAd(new NativeAdLoadListener(this));
            builder.withAdListener(new AdLoadListener(0)).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.e("ALA", String.valueOf(e));
        }
    }

    /**
     * Returns at once when scrolling is off. removeCallbacksAndMessages(null) also clears every
     * other pending message on this handler, and the next button then shows the stopped icon.
     */
    public final void stopAutoScroll() {
        if (autoScrolling) {
            this.handler.removeCallbacks(this.autoScrollTask);
            this.handler.removeCallbacksAndMessages(null);
            this.nextButton.setBackgroundResource(R.drawable.scroll_stopped);
            autoScrolling = false;
        }
    }

    // Close button and back callback: leave through Activity.onBackPressed, bypassing the
    // override below, which does nothing from API 35.
    public static void onCloseClick(ALA activity) {
        activity.superBackPressed();
    }

    public static void onBackAction(ALA activity) {
        activity.superBackPressed();
    }

    private void superBackPressed() {
        super.onBackPressed();
    }

    /**
     * From API 35 no back step runs here. Below that, scrolling stops before the activity
     * finishes. API 34 then uses the helper's close transition, and older versions use
     * overridePendingTransition with the two animation ids.
     */
    @Override // android.app.Activity
    public final void onBackPressed() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 34) {
            stopAutoScroll();
            autoScrolling = false;
            super.onBackPressed();
            if (sdkInt == 34) {
                ActivityCompatHelper.applyCloseTransition(this);
            } else {
                overridePendingTransition(2130772020, 2130772023);
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // The theme has to be set before super.onCreate so that the window is built with it.
            if (sdkInt >= 36) {
                setTheme(R.style.Theme_Reader_36);
            }
            super.onCreate(bundle);
            // Created before any step that can throw: onPause, onResume and onDestroy use it.
            this.adManager = new AdManager(this);
            // Replaces the default handler for uncaught exceptions on every thread of the process.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
            setContentView(R.layout.activity_reader);
            if (sdkInt >= 36) {
                // Draws behind the system bars, and the Helper(6) listener on the root view
                // receives the window insets.
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                View root = findViewById(R.id.ala);
                root.requestLayout();
                ViewCompat.setOnApplyWindowInsetsListener(root, new Helper(6));
            }
            if (sdkInt >= 34) {
                ActivityCompatHelper.applyOpenTransition(this);
            }
            this.nativeAdContainer = findViewById(R.id.native_ad_container);
            this.adRequest = new AdRequest.Builder().build();
            this.adContainer = findViewById(R.id.adviewll);
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.banner_id_reader));
            // The banner view is added even when offline; only the loading of ads depends on the
            // network check below.
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    // The width is passed in dp, truncated: for example 1080 px at density 2.75
                    // gives 392.
                    AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
                    this.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
                    this.adView.loadAd(this.adRequest);
                    loadNativeAd();
                }
            }
            // Divides pixels by density to get a dp value, which setTextSize reads as sp: a 46 px
            // dimension at density 2.0 gives 23.
            normalTextSize = (int) (getResources().getDimension(R.dimen.text_size_hindi) / getResources().getDisplayMetrics().density);
            serifTextSize = (int) (getResources().getDimension(R.dimen.text_size_english) / getResources().getDisplayMetrics().density);
            this.dbHelper = new ChalisaDbHelper(this);
                this.dbHelper.ensureDatabase();
                try {
                    // Flag 1 is SQLiteDatabase.OPEN_READONLY, and the path is databasePath
                    // followed directly by the file name.
                    this.dbHelper.database = SQLiteDatabase.openDatabase(ChalisaDbHelper.databasePath + "chalisa.db", null, 1);
                    this.typeface = Typeface.createFromAsset(getAssets(), "DroidHindi.ttf");
                    this.prevButton = findViewById(R.id.prevButton);
                    this.nextButton = findViewById(R.id.nextButton);
                    this.scrollView = findViewById(R.id.scrollview);
                    this.titleView = findViewById(R.id.textTitle);
                    this.verseView = findViewById(R.id.textVerse);
                    // A TextView with marquee ellipsizing scrolls its text only while it is
                    // selected.
                    this.titleView.setSelected(true);
                    if (sdkInt >= 35) {
                        // On API 35 and up back gestures reach this callback, since onBackPressed
                        // does nothing there.
                        BackCallbackHelper.registerBackCallback(getOnBackInvokedDispatcher(), new BackCallback(this, 0));
                    }
                    this.prevButton.setOnClickListener(new AlaClickListener(this, 0));
                    this.nextButton.setOnClickListener(new AlaClickListener(this, 1));
                    try {
                        showVerse();
                    } catch (Exception e) {
                        Log.e("ALA", String.valueOf(e));
                    }
                    this.scrollView.setSmoothScrollingEnabled(true);
                    this.position = 0;
                    this.handler = new Handler();
                    // A flag left true by another instance keeps this instance from posting the
                    // task.
                    if (!autoScrolling) {
                        this.handler.postDelayed(this.autoScrollTask, 150L);
                        this.nextButton.setBackgroundResource(R.drawable.scroll_running);
                        autoScrolling = true;
                    }
                } catch (SQLException sqlException) {
                    throw sqlException;
                }
        } catch (Exception e) {
            Log.e("ALA", String.valueOf(e));
        }
    }

    /**
     * Releases the ads, stops scrolling, refreshes AdManager and closes the database before
     * super.onDestroy.
     */
    @Override // android.app.Activity
    public final void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
        NativeAd nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        stopAutoScroll();
        autoScrolling = false;
        // getClass() throws NullPointerException when adManager is null; refresh itself is static.
        this.adManager.getClass();
        AdManager.refresh();
        // Closes the database opened in onCreate, and the helper's own connection.
        ChalisaDbHelper dbHelper = this.dbHelper;
        if (dbHelper != null) {
            dbHelper.close();
        }
        super.onDestroy();
    }

    @Override // android.app.Activity
    public final void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        // onResume does not restart scrolling, so after a pause the button stays on the stopped
        // icon until the user acts.
        stopAutoScroll();
        this.adManager.pause();
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        // super.onResume runs first, then the banner resumes and AdManager is refreshed.
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
        this.adManager.getClass();
        AdManager.refresh();
    }
}
