/*
 * Runs the main grid screen together with all ad and consent setup. onCreate picks a theme,
 * creates the AdManager, and registers crash and back handlers. It then issues two consent info
 * updates, each with its own listener pair. Only when a network is available does it size and load
 * an adaptive banner and request an interstitial and a native ad. Finally it starts two
 * ActivityHolder workers and posts an AutoScrollRunnable two seconds later. Its public fields and
 * static flags are shared with those listeners, and the lifecycle methods pause, resume and
 * destroy the ads, resetting the static ad state on destroy.
 */
package com.dalbeza.chalisasangrah;

import androidx.core.view.WindowCompat;

import app.listeners.ActivityHolder;
import app.listeners.AdLoadListener;
import app.listeners.AutoScrollRunnable;
import listeners.BackPressedListener;
import app.listeners.ChalisaAdapter;
import listeners.ConsentErrorListener;
import listeners.ConsentLoadErrorListener;
import listeners.ConsentLoadListener;
import listeners.ConsentUpdateListener;
import app.listeners.CrashReportHandler;
import listeners.InterstitialLoadListener;
import listeners.NativeAdListener;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import utils.Helper;

import java.util.ArrayList;
import java.util.Arrays;

import ads.AdManager;

public class MA extends AppCompatActivity {
    public FrameLayout bannerContainer;
    public RecyclerView recyclerView;
    public ChalisaAdapter adapter;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    /**
     * Static, so the count carries across instances of this activity until onDestroy sets it back
     * to 0.
     */
    public static int interstitialCount = 0;
    /**
     * Static as well, and cleared to false in onDestroy together with the interstitial count.
     */
    public static boolean adRunning = false;
    public static int selectedPosition = 0;
    // Read by MPA before it loads or shows an interstitial; nothing in this app removes ads.
    public static boolean adsRemoved = false;
    // Set from the orientation when the grid is built.
    public static boolean isPortrait = true;
    public final ArrayList<String> items = new ArrayList<>();
    /**
     * Thirty drawable ids in ascending numbered order. Wrapping Arrays.asList in an ArrayList
     * gives a list that can be resized.
     */
    public final ArrayList<Integer> iconIds = new ArrayList<> (Arrays.asList(R.drawable.grid_icon_01, R.drawable.grid_icon_02, R.drawable.grid_icon_03, R.drawable.grid_icon_04, R.drawable.grid_icon_05, R.drawable.grid_icon_06, R.drawable.grid_icon_07, R.drawable.grid_icon_08, R.drawable.grid_icon_09, R.drawable.grid_icon_10, R.drawable.grid_icon_11, R.drawable.grid_icon_12, R.drawable.grid_icon_13, R.drawable.grid_icon_14, R.drawable.grid_icon_15, R.drawable.grid_icon_16, R.drawable.grid_icon_17, R.drawable.grid_icon_18, R.drawable.grid_icon_19, R.drawable.grid_icon_20, R.drawable.grid_icon_21, R.drawable.grid_icon_22, R.drawable.grid_icon_23, R.drawable.grid_icon_24, R.drawable.grid_icon_25, R.drawable.grid_icon_26, R.drawable.grid_icon_27, R.drawable.grid_icon_28, R.drawable.grid_icon_29, R.drawable.grid_icon_30));
    public AdView adView;
    public AdRequest adRequest;
    public AdManager adManager;
    public Dialog dialog;
    public Resources resources;
    public FrameLayout adContainer;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public ImageView logoImage;

    // UMP components
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;

    // Lets other classes call the default finish of this activity
    public static void superFinish(MA activity) {
        activity.callSuperFinish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // All setup sits in one try, so an exception is logged and every later step is skipped,
        // leaving fields such as adView, nativeAd or progressBar null.
        try {
            if (Build.VERSION.SDK_INT >= 36) {
                setTheme(R.style.Theme_Chalisasangrah);
            }else {
                // The theme is chosen before super.onCreate so it applies to the window being
                // created.
                setTheme(R.style.Theme_Chalisasangrah_Main);
            }
            super.onCreate(savedInstanceState);
            // Created before any step that can throw, since onPause, onResume and onDestroy call
            // adManager without a null check.
            adManager = new AdManager(this);
            // The handler is process-wide, so whichever activity installed it last handles
            // uncaught exceptions.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(MA.this));
            setContentView(R.layout.activity_main);
            if (Build.VERSION.SDK_INT >= 36) {
                WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
                View v = findViewById(R.id.main_view);
                v.requestLayout();
                ViewCompat.setOnApplyWindowInsetsListener(v, new Helper(9));
            }
            // Passing this activity as the lifecycle owner makes the dispatcher drop the callback
            // when the activity is destroyed.
            OnBackPressedCallback onBackPressedCallback = new BackPressedListener(this);
            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
            //Make a TextView to Scroll
            TextView tvHi = findViewById(R.id.menu_option);
            tvHi.setSelected(true);

            // Initialize UMP consent
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();

            // The first update passes this activity to its success listener, so that listener can
            // act on the screen.
            consentInformation = UserMessagingPlatform.getConsentInformation(MA.this);
            consentInformation.requestConsentInfoUpdate(
                    MA.this,
                    params,
                    new ConsentUpdateListener(MA.this),
                    new ConsentErrorListener());

            // The second update uses the same parameters and listeners that take no activity, and
            // it overwrites the field set just above.
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    new ConsentLoadListener(),
                    new ConsentLoadErrorListener());

            bannerContainer = findViewById(R.id.bannerAd_container_view);
            // Visibility follows the network state only at creation time, and nothing in this
            // class changes it later.
            if (isNetworkAvailable()) {
                bannerContainer.setVisibility(View.VISIBLE);
            } else
                bannerContainer.setVisibility(View.GONE);

            adRequest = new AdRequest.Builder().build();
            adContainer = findViewById(R.id.adLayout);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            // Clearing first leaves the container holding exactly the one AdView created here.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            if (isNetworkAvailable()) {

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                // The pixel width is converted to dp for the adaptive size. For example, 1080 px
                // at density 2.625 gives 411.43, which the cast truncates to 411.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density));
                adView.setAdSize(adSize);
                adView.loadAd(adRequest);

                // These requests happen only on the online path, so an offline start leaves
                // interstitialAd and nativeAd null.
                loadInterstitialAd();
                loadNativeAd();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, hence the version
                // gate. The request code 0 is not handled in this class.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            0);
                }
            }

            progressBar = findViewById(R.id.progressbar);
            progressBar.setVisibility(View.VISIBLE);
            firstThread.start();
            secondThread.start();
            // The runnable runs on the main thread 2000 ms after onCreate reaches this line.
            new Handler(Looper.getMainLooper()).postDelayed(new AutoScrollRunnable(this, 1), 2 * 1000);
        }catch (Exception e) {
            Log.e("MA", String.valueOf(e));
        }
    }

    @Override
    public final void onDestroy() {
        // The null checks cover an onCreate that threw before the banner or native ad existed.
        if (adView != null) {
            adView.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Resetting the static state here means the next MA instance starts with a zero count and
        // no ad marked as running.
        interstitialCount = 0;
        adRunning = false;
        adManager.refresh();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            // Ads are paused before super.onPause, and in onResume they resume only after
            // super.onResume, mirroring the lifecycle order.
            adView.pause();
        }
        adManager.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        adManager.refresh();
    }

    // Background threads started from onCreate
    public final ActivityHolder firstThread = new ActivityHolder(this, 0);
    /**
     * Field initializers run when the activity is constructed, so both holders exist before
     * onCreate starts them.
     */
    public final ActivityHolder secondThread = new ActivityHolder(this, 1);

    // Checking for network presence
    public final boolean isNetworkAvailable() {
        // Both a missing ConnectivityManager and no active network yield false. Otherwise the
        // result is whether the active network reports itself available.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isAvailable();
        }
        return false;
    }

    public final void loadInterstitialAd() {
        // This reuses adRequest built in onCreate, so it must run after that field is set. The
        // loaded ad or the error goes to InterstitialLoadListener.
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialLoadListener(this));
    }

    public final void loadNativeAd(){
        try {
            // A new loader is built on each call. Native ads go to NativeAdListener, load events
            // go to AdLoadListener with index 2, and build failures are logged.
            AdLoader.Builder builder = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id));
            builder.forNativeAd(new NativeAdListener(this));
            AdLoader adLoader = builder.withAdListener(new AdLoadListener(2)).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }catch (Exception e) {
            Log.e("MA", String.valueOf(e));
        }
    }

    /**
     * Used by superFinish so outside callers reach Activity.finish directly.
     */
    private void callSuperFinish() {
        super.finish();
    }
}
