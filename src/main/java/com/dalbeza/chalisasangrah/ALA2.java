/*
 * Second reader screen for the row at MA.selectedPosition + 1, with the same ad, database and
 * window setup as ALA. Two booleans record the shown language: onCreate seeds them from
 * MPA.isHindiOn and MPA.isEnglishOn, showVerse renders whichever is set, and toggleFont swaps them
 * and renders the other language. Lifecycle methods pause, resume and release the banner, the
 * native ad, AdManager and the database helper; no handler or scrolling state is kept.
 */
package com.dalbeza.chalisasangrah;

import compat.ActivityCompatHelper;

import androidx.core.view.WindowCompat;

import androidx.core.view.ViewCompat;

import app.listeners.AdLoadListener;
import app.listeners.Ala2ClickListener;
import app.listeners.AltNativeAdLoadListener;
import app.listeners.BackCallback;
import app.listeners.BackCallbackHelper;
import app.listeners.ChalisaDbHelper;
import app.listeners.CrashReportHandler;

import android.app.Activity;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import utils.Helper;


import ads.AdManager;

/**
 * Same screen as ALA but without auto-scroll: rows come from MA.selectedPosition + 1, and the shown
 * language can be toggled.
 */
public class ALA2 extends Activity {
    /**
     * Static defaults that onCreate replaces from the dimension resources; they are separate from
     * ALA's fields of the same names.
     */
    public static int normalTextSize = 23;
    public static int serifTextSize = 19;
    public AdView adView;
    public AdRequest adRequest;
    public FrameLayout adContainer;
    public NativeAd nativeAd;
    public FrameLayout nativeAdContainer;
    public ImageView nextButton;
    /**
     * True while Hindi is shown, set together with the Typeface loaded from DroidHindi.ttf.
     */
    public boolean normalFontEnabled = false;
    public AdManager adManager;
    public ImageView prevButton;
    /**
     * True while English is shown in bold serif.
     */
    public boolean serifFontEnabled = false;
    public Typeface typeface;
    public TextView verseView;
    public ChalisaDbHelper dbHelper;
    /**
     * Flipped by each toggleFont call; it does not affect which language is rendered.
     */
    public boolean fontSwitching = false;
    public TextView titleView;

    /**
     * Hindi on switches to English, and English on switches to Hindi. With both on, only the first
     * branch runs, leaving English alone; with neither on, only fontSwitching changes. Trace:
     * normal true and serif false gives normal false and serif true, so the next call brings back
     * Hindi.
     */
    public static void toggleFont(ALA2 ala2) {
        try {
            // Both arms swap the language in the same way; only the value fontSwitching gets
            // differs.
            if (!ala2.fontSwitching) {
                ala2.fontSwitching = true;
                if (ala2.normalFontEnabled) {
                    ala2.normalFontEnabled = false;
                    ala2.titleView.setText(ala2.dbHelper.getTtlEnglish(MA.selectedPosition + 1));
                    Spanned fromHtml = Html.fromHtml(ala2.dbHelper.getTxtEnglish(MA.selectedPosition + 1));
                    ala2.verseView.setTypeface(Typeface.SERIF, 1);
                    ala2.verseView.setText(fromHtml);
                    ala2.verseView.setTextSize(serifTextSize);
                    ala2.serifFontEnabled = true;
                    // Without this return the serif check below would see the flag just set and
                    // switch straight back to Hindi.
                    return;
                }
                if (ala2.serifFontEnabled) {
                    ala2.serifFontEnabled = false;
                    ala2.titleView.setText(ala2.dbHelper.getTtlHindi(MA.selectedPosition + 1));
                    Spanned fromHtml2 = Html.fromHtml(ala2.dbHelper.getTxtHindi(MA.selectedPosition + 1));
                    ala2.verseView.setTypeface(ala2.typeface, 0);
                    ala2.verseView.setText(fromHtml2);
                    ala2.verseView.setTextSize(normalTextSize);
                    ala2.normalFontEnabled = true;
                }
            } else {
                ala2.fontSwitching = false;
                if (ala2.normalFontEnabled) {
                    ala2.normalFontEnabled = false;
                    ala2.titleView.setText(ala2.dbHelper.getTtlEnglish(MA.selectedPosition + 1));
                    Spanned fromHtml3 = Html.fromHtml(ala2.dbHelper.getTxtEnglish(MA.selectedPosition + 1));
                    ala2.verseView.setTypeface(Typeface.SERIF, 1);
                    ala2.verseView.setText(fromHtml3);
                    ala2.verseView.setTextSize(serifTextSize);
                    ala2.serifFontEnabled = true;
                    // The same early return as above, so one call swaps the language only once.
                    return;
                }
                if (ala2.serifFontEnabled) {
                    ala2.serifFontEnabled = false;
                    ala2.titleView.setText(ala2.dbHelper.getTtlHindi(MA.selectedPosition + 1));
                    Spanned fromHtml4 = Html.fromHtml(ala2.dbHelper.getTxtHindi(MA.selectedPosition + 1));
                    ala2.verseView.setTypeface(ala2.typeface, 0);
                    ala2.verseView.setText(fromHtml4);
                    ala2.verseView.setTextSize(normalTextSize);
                    ala2.normalFontEnabled = true;
                }
            }
        } catch (Exception e) {
            Log.e("ALA2", String.valueOf(e));
        }
    }

    /**
     * Hindi takes precedence when both flags are set. The row is one past the list position, so
     * position 4 reads row 5. Errors are logged.
     */
    public final void showVerse() {
        try {
            if (this.normalFontEnabled) {
                this.titleView.setText(this.dbHelper.getTtlHindi(MA.selectedPosition + 1));
                Spanned fromHtml = Html.fromHtml(this.dbHelper.getTxtHindi(MA.selectedPosition + 1));
                this.verseView.setTypeface(this.typeface, 0);
                this.verseView.setText(fromHtml);
                this.verseView.setTextSize(normalTextSize);
            } else if (this.serifFontEnabled) {
                this.titleView.setText(this.dbHelper.getTtlEnglish(MA.selectedPosition + 1));
                Spanned fromHtml2 = Html.fromHtml(this.dbHelper.getTxtEnglish(MA.selectedPosition + 1));
                this.verseView.setTypeface(Typeface.SERIF, 1);
                this.verseView.setText(fromHtml2);
                this.verseView.setTextSize(serifTextSize);
            }
        } catch (Exception e) {
            Log.e("ALA2", String.valueOf(e));
        }
    }

    /**
     * Same request as ALA's, but AltNativeAdLoadListener receives the ad and the ad listener gets
     * kind 1.
     */
    public final void loadNativeAd() {
        try {
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_id_reader));
            builder.forNativeAd(new AltNativeAdLoadListener(this));
            builder.withAdListener(new AdLoadListener(1)).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            Log.e("ALA2", String.valueOf(e));
        }
    }

    // Close button and back callback: leave through Activity.onBackPressed, bypassing the
    // override below, which does nothing from API 35.
    public static void onCloseClick(ALA2 activity) {
        activity.superBackPressed();
    }

    public static void onBackAction(ALA2 activity) {
        activity.superBackPressed();
    }

    private void superBackPressed() {
        super.onBackPressed();
    }

    /**
     * No scrolling exists here, so below API 35 the activity just finishes. API 34 uses the second
     * close transition, and older versions pass the two animation ids to
     * overridePendingTransition.
     */
    @Override // android.app.Activity
    public final void onBackPressed() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt <= 34) {
            super.onBackPressed();
            if (sdkInt == 34) {
                ActivityCompatHelper.applySecondCloseTransition(this);
            } else {
                overridePendingTransition(2130772020, 2130772023);
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            // Set before super.onCreate so the window is built with this theme.
            if (sdkInt >= 36) {
                setTheme(R.style.Theme_Reader_36);
            }
            super.onCreate(bundle);
            // Created before any step that can throw: onPause, onResume and onDestroy use it.
            this.adManager = new AdManager(this);
            // Replaces the process-wide default handler for uncaught exceptions on every thread.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
            setContentView(R.layout.activity_reader_two);
            if (sdkInt >= 36) {
                // Edge-to-edge on API 36 and up, with Helper(7) handling insets on the root view.
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                View root = findViewById(R.id.ala2);
                root.requestLayout();
                ViewCompat.setOnApplyWindowInsetsListener(root, new Helper(7));
            }
            if (sdkInt >= 34) {
                ActivityCompatHelper.applySecondOpenTransition(this);
            }
            this.nativeAdContainer = findViewById(R.id.native_ad_container);
            this.adRequest = new AdRequest.Builder().build();
            this.adContainer = findViewById(R.id.adviewll);
            this.adView = new AdView(this);
            this.adView.setAdUnitId(getString(R.string.banner_id_reader));
            // The banner view is placed even with no network; only ad loading waits for a usable
            // connection.
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    defaultDisplay.getMetrics(displayMetrics);
                    // The width goes in as dp, truncated: 1440 px at density 3.5 gives 411.
                    AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
                    this.adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
                    this.adView.loadAd(this.adRequest);
                    loadNativeAd();
                }
            }
            // Pixels over density give a dp value, used as sp by setTextSize: 38 px at density 2.0
            // gives 19.
            normalTextSize = (int) (getResources().getDimension(R.dimen.text_size_hindi) / getResources().getDisplayMetrics().density);
            serifTextSize = (int) (getResources().getDimension(R.dimen.text_size_english) / getResources().getDisplayMetrics().density);
            this.dbHelper = new ChalisaDbHelper(this);
                this.dbHelper.ensureDatabase();
                try {
                    // Opened read-only (flag 1) from databasePath plus the file name.
                    this.dbHelper.database = SQLiteDatabase.openDatabase(ChalisaDbHelper.databasePath + "chalisa.db", null, 1);
                    this.typeface = Typeface.createFromAsset(getAssets(), "DroidHindi.ttf");
                    this.prevButton = findViewById(R.id.prevButton);
                    // This field holds the language toggle view, not a next button.
                    this.nextButton = findViewById(R.id.img_toggle_language);
                    this.titleView = findViewById(R.id.textTitle);
                    this.verseView = findViewById(R.id.textVerse);
                    // Seeded before showVerse, which reads these flags; if both MPA flags are
                    // false, no text is rendered.
                    this.normalFontEnabled = MPA.isHindiOn;
                    this.serifFontEnabled = MPA.isEnglishOn;
                    // Selection lets a marquee-ellipsized title scroll.
                    this.titleView.setSelected(true);
                    if (sdkInt >= 35) {
                        // From API 35, back arrives through this callback, since onBackPressed
                        // skips those versions.
                        BackCallbackHelper.registerBackCallbackB(getOnBackInvokedDispatcher(), new BackCallback(this, 1));
                    }
                    this.prevButton.setOnClickListener(new Ala2ClickListener(this, 0));
                    this.nextButton.setOnClickListener(new Ala2ClickListener(this, 1));
                    try {
                        showVerse();
                    } catch (Exception e) {
                        Log.e("ALA2", String.valueOf(e));
                    }
                } catch (SQLException sqlException) {
                    throw sqlException;
                }
        } catch (Exception e) {
            Log.e("ALA2", String.valueOf(e));
        }
    }

    /**
     * Frees both ads, refreshes AdManager and closes the database, then calls super.onDestroy.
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
        // getClass() throws NullPointerException when adManager is null before the static refresh
        // runs.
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
        // Pauses the banner and AdManager before super.onPause.
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        this.adManager.pause();
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        // super.onResume first, then the banner resumes and AdManager is refreshed.
        super.onResume();
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
        this.adManager.getClass();
        AdManager.refresh();
    }
}
