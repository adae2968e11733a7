package com.dalbeza.chalisasangrah;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import admanager.AdManager;

import ads.AdDismissListener;

import compat.ActivityCompatHelper;

import androidx.core.view.WindowCompat;

import app.listeners.BackCallback;
import app.listeners.BackCallbackHelper;
import app.listeners.CrashReportHandler;
import app.listeners.LoopCompletionListener;
import app.listeners.LongPressListener;
import app.listeners.OrbitAnimation;
import app.listeners.PlayerClickListener;
import app.listeners.PlayerTask;
import app.listeners.PreparedListener;
import app.listeners.SettingsCallback;
import app.listeners.SpinToggleListener;
import app.listeners.SpinnerSelectionListener;
import app.listeners.ToggleClickListener;

import receivers.PhoneStateReceiver;

import utils.Helper;

import wallpaper.WallpaperHelper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// ============================================================
//  MPA.java
//  Chalisa player screen: plays the tracks, saves them as
//  ringtone, alarm, notification or contact ringtone, sets
//  wallpapers and shows banner / interstitial ads.
// ============================================================
public class MPA extends Activity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    // ---- MediaPlayer engine ----
    public MediaPlayer chalisaPlayer;
    /**
     * Bell sound created from R.raw.bell, with its play state kept in bellPlaying: stopAllPlayers
     * clears that flag, and resumePlayers restarts this player only while the flag is true.
     */
    public MediaPlayer bellPlayer;
    /**
     * Created from R.raw.bell2 in onCreate, it reports completion to LoopCompletionListener code
     * 1, and resumePlayers starts it only when firstSpinnerPosition is 1.
     */
    public MediaPlayer rainPlayer;      // loop player for spinner option 1
    /**
     * Created from R.raw.bell3 in onCreate, it reports completion to LoopCompletionListener code
     * 2, and resumePlayers starts it only when firstSpinnerPosition is 2.
     */
    public MediaPlayer shrutiPlayer;    // loop player for spinner option 2
    /**
     * chimePlayer and chimePlayerAlt are two independent players of the same R.raw.chime clip;
     * stopAllPlayers stops each one that is playing, and onDestroy releases both.
     */
    public MediaPlayer chimePlayer;
    public MediaPlayer chimePlayerAlt;
    /**
     * Plays R.raw.click; it is stopped in stopAllPlayers and released in onDestroy, and
     * pauseAllPlayers leaves it alone.
     */
    public MediaPlayer clickPlayer;

    // ---- Google AdMob ----
    public AdView          bannerAdView;
    /**
     * Holds only the banner built in code, because onCreate empties it before adding bannerAdView;
     * it gets the border background whether or not a network is available.
     */
    public FrameLayout     adContainer;
    /**
     * Built once in onCreate and passed to loadAd only when a network was reported available, so
     * it is unused when the screen starts offline.
     */
    public AdRequest       adRequest;

    // ---- AppLovin MAX interstitial ----
    public MaxInterstitialAd interstitialAd;

    // ---- Ad manager ----
    public AdManager adManager;

    // ---- Dialogs ----
    public Dialog settingsDialog;
    /**
     * Each dialog field holds the most recent instance, because every show method builds a new
     * Dialog; onDestroy dismisses whichever of the five is non-null so none outlives the activity
     * window.
     */
    public Dialog menuDialog;
    public Dialog firstRunDialog;
    public Dialog permissionDialog;
    public Dialog messageDialog;

    // ---- Telephony / call-interrupt handling ----
    public TelephonyManager telephonyManager;

    public OrbitAnimation orbitAnimation;

    // ---- Shared preferences ----
    public SharedPreferences preferences;
    /**
     * One editor from onCreate is reused by every savePreferences call. The file comes from
     * getPreferences, so it is tied to this activity class, and onRequestPermissionsResult reads
     * its RanBefore flag from the same file.
     */
    public SharedPreferences.Editor preferencesEditor;

    // ============================================================
    //  STATE — static
    // ============================================================

    // Whether the "never ask again" permission dialog may still be shown
    public static boolean neverAskAgain = true;
    // Which informational dialog to show (1–5)
    public static int dialogMessageIndex = 0;

    // Wallpaper tabs in the message dialog
    public static int homeTabPosition = 0;    // 0 = Home only, 1 = Lock only, 2 = Both
    /**
     * Static so the value chosen in the message dialog's tab listener is still there when
     * applyWallpaper runs; showMessageDialog seeds it from whichever tab is selected when the
     * dialog opens.
     */
    public static int lockTabPosition = 0;    // 0 = keep aspect ratio, otherwise stretch to screen

    // Spinner 1 (which loop player to resume: 1 = rainPlayer, 2 = shrutiPlayer)
    public static int firstSpinnerPosition = 0;
    // Spinner 2 (selected track)
    public static int secondSpinnerPosition = 0;
    // Spinner 3, persisted via savePreferences()
    public static int thirdSpinnerPosition = 0;

    // Playback state toggles
    public static boolean isHindiOn = true;
    /**
     * isHindiOn and isEnglishOn are stored under the keys isH and isE, with defaults true and
     * false both here and in onResume, so a first launch behaves the same with or without saved
     * preferences.
     */
    public static boolean isEnglishOn = false;
    /**
     * resumePlayers reads this flag to decide whether to restart chalisaPlayer, and stopAllPlayers
     * clears it after stopping a playing track; onCreate also uses it as the show-once guard for
     * the three track texts and sets it true there.
     */
    public static boolean mainPlaying = false;
    /**
     * Indexes the five per-track arrays below (raw ids, backgrounds, divisors, English and Hindi
     * names), which all hold 19 entries in the same order, so valid values run from 0 to 18;
     * onCompletion keeps it in range by wrapping from 18 to 0.
     */
    public static int currentTrack = 0; // index into trackRawIds[]
    /**
     * Requested in onCreate with request code 4; onRequestPermissionsResult uses that result to
     * choose between the first-run dialog and the phone-permission dialog.
     */
    public static final String[] phoneStatePermissions = {Manifest.permission.READ_PHONE_STATE};

    // ============================================================
    //  STATE — layout references
    // ============================================================
    public Button playButton;
    /**
     * nextButton's background reflects the bell: stopAllPlayers resets it to bell_idle together
     * with bellPlaying.
     */
    public Button nextButton;
    public Button backButton;
    /**
     * forwardButton and backButton are made visible and faded in once per instance, either in
     * onCreate or in showSeekButtons, both guarded by seekButtonsShown.
     */
    public Button forwardButton;
    public Button rateButton;
    public Button shuffleButton;
    public Button setWallpaperButton;
    public Button backgroundButton;

    public Button setAlarmButton;
    public Button shareButton;
    public Button menuButton;
    public Button shareAppButton;
    public Button setNotificationButton;
    /**
     * setRingtoneButton takes a SpinToggleListener instead of a numbered PlayerClickListener
     * action.
     */
    public Button setRingtoneButton;

    public TranslateAnimation slideAnimation;
    public Animation slideUpAnimation;
    /**
     * bounceAnimation and pulseAnimation are two separate instances loaded from the same
     * R.anim.pulse resource.
     */
    public Animation bounceAnimation;
    public Animation pulseAnimation;

    /**
     * Its change callbacks come to this activity; onStopTrackingTouch turns its progress into a
     * seek position, and onProgressChanged does nothing.
     */
    public SeekBar progressBar;

    public TextView titleText;
    public TextView artistText;
    public TextView subtitleText;
    public TranslateAnimation slideInAnimation;
    public Animation slideDownAnimation;
    /**
     * Played on mainButton by cycleSpinButtonBackground every time the spin background moves on.
     */
    public Animation spinAnimation;
    /**
     * Short presses go to ToggleClickListener and long presses to LongPressListener, while
     * cycleSpinButtonBackground rotates its background through seven spin_button drawables.
     */
    public Button mainButton;
    public Button helpButton;

    /**
     * Spinner references are fetched again from each new settings dialog, so they always point at
     * the most recently shown one.
     */
    public Spinner firstSpinner;
    public Spinner secondSpinner;
    public Spinner thirdSpinner;

    public String titleLabel;
    public String artistLabel;
    public String subtitleLabel;

    // ============================================================
    //  STATE — track selection flags (1–19)
    //  The selected track's flag is false, all others are true.
    // ============================================================
    public boolean trackOneEnabled = false;
    /**
     * These starting values match what disableTrackOne sets, so track one counts as selected until
     * applyTrackSelection runs.
     */
    public boolean trackTwoEnabled = true;
    public boolean trackThreeEnabled = true;
    public boolean trackFourEnabled = true;
    public boolean trackFiveEnabled = true;
    public boolean trackSixEnabled = true;
    public boolean trackSevenEnabled = true;
    public boolean trackEightEnabled = true;
    public boolean trackNineEnabled = true;
    public boolean trackTenEnabled = true;
    public boolean trackElevenEnabled = true;
    public boolean trackTwelveEnabled = true;
    public boolean trackThirteenEnabled = true;
    public boolean trackFourteenEnabled = true;
    public boolean trackFifteenEnabled = true;
    public boolean trackSixteenEnabled = true;
    public boolean trackSeventeenEnabled = true;
    public boolean trackEighteenEnabled = true;
    public boolean trackNineteenEnabled = true;

    // ============================================================
    //  STATE — misc
    // ============================================================
    public long lastTapTime = 0L;
    /**
     * Posted on uiHandler 100 ms after a seek drag ends; prepareTrack and onStartTrackingTouch
     * remove it, so a pending run is dropped while a track is being replaced or dragged.
     */
    public final PlayerTask progressTask = new PlayerTask(this, 5);
    public final Animation[] buttonAnimations = new Animation[51];
    /**
     * Filled by bindTrackButtons. cycleSpinButtonBackground walks indexes 0 to 50, so the length
     * must stay 51, and a slot left unbound stops its hide loop at that index.
     */
    public final Button[] trackButtons = new Button[51];

    // Handlers
    public final Handler uiHandler = new Handler();
    /**
     * resumeHandler and restoreHandler each carry one task; onResume posts it 100 ms ahead, and
     * onPause, onBackPressed and onDestroy cancel it.
     */
    public final Handler resumeHandler = new Handler();
    public final PlayerTask resumeTask = new PlayerTask(this, 0);
    public final Handler restoreHandler = new Handler();
    public final PlayerTask restoreTask = new PlayerTask(this, 1);

    // Permissions for assigning a ringtone to a contact
    public static String[] contactPermissions;


    // When true, the next spin hides all track buttons
    public boolean resetPending = false;

    // Index of the spin button background (0–6)
    public int spinBackgroundIndex = 0;

    /**
     * Guard held per instance, so a recreated activity fades the seek buttons in again.
     */
    public boolean seekButtonsShown = false;

    /**
     * resumePlayers restarts bellPlayer only while this is true; stopAllPlayers sets it false and
     * resets nextButton to the idle bell image.
     */
    public boolean bellPlaying = false;

    public boolean orbitRunning = false;

    public int iconFrame = 0;

    public int arcStepCount;
    public int arcWidth;
    public int arcHeight;

    public float dimenWidth;
    public float dimenHeight;

    // ============================================================
    //  STATE — background / wallpaper
    // ============================================================
    public int currentBackgroundIndex = 0;

    // Screen dimensions (set in applyWallpaper)
    public int screenWidth = 0;
    /**
     * Both stay 0 until applyWallpaper first measures the display, and its scaling and size hint
     * use whatever values they last held.
     */
    public int screenHeight = 0;

    // The bitmap that will be set as wallpaper
    public Bitmap wallpaperBitmap;

    // ============================================================
    //  RESOURCE ARRAYS
    // ============================================================
    public final int[] trackRawIds = {
            R.raw.chalisa_durga, R.raw.chalisa_gayatri, R.raw.chalisa_lakshmi, R.raw.chalisa_mahakaali, R.raw.chalisa_santoshi, R.raw.chalisa_saraswati, R.raw.chalisa_sheetala, R.raw.chalisa_vindheshwari, R.raw.chalisa_bhairav, R.raw.chalisa_ganesha, R.raw.chalisa_hanuman_ashtak, R.raw.chalisa_hanuman, R.raw.chalisa_khatushyam, R.raw.chalisa_krishna, R.raw.chalisa_rama, R.raw.chalisa_shanidev, R.raw.chalisa_shiva, R.raw.chalisa_vishnu, R.raw.chalisa_vishwakarma};
    /**
     * Holds seven icons, unlike the 19-entry per-track arrays, so currentTrack above 6 cannot
     * index it.
     */
    public final int[] primaryIcons = {
            R.drawable.ic_chalisa_hanuman, R.drawable.ic_chalisa_shiv, R.drawable.ic_chalisa_ganesha, R.drawable.ic_chalisa_devi, R.drawable.ic_chalisa_krishna, R.drawable.ic_chalisa_shani, R.drawable.ic_chalisa_sai
    };
    /**
     * Indexed by currentTrack for the album art and by currentBackgroundIndex for the wallpaper;
     * onCreate starts those two indexes equal.
     */
    public final int[] backgroundImages = {
            R.drawable.background_1, R.drawable.background_2, R.drawable.background_3, R.drawable.background_4, R.drawable.background_5, R.drawable.background_6, R.drawable.background_7, R.drawable.background_8, R.drawable.background_9, R.drawable.background_10, R.drawable.background_11, R.drawable.background_12, R.drawable.background_13, R.drawable.background_14, R.drawable.background_15, R.drawable.background_16, R.drawable.background_17, R.drawable.background_18, R.drawable.background_19
    };
    // Divisor per track: only 1/N of the raw track is copied when it is saved as a tone
    public final int[] trackSizeDivisors = {9, 7, 8, 14, 12, 9, 12, 11, 8, 10, 6, 9, 8, 12, 9, 10, 10, 8, 12};

    // English track names, also used for the saved file names
    public final String[] trackNames = {
            "Maa Durga Chalisa", "Maa Gayatri Chalisa", "Maa Lakshmi Chalisa", "Maa Mahakaali Chalisa", "Maa Santoshi Chalisa", "Maa Saraswati Chalisa", "Maa Sheetala Chalisa", "Maa Vindhyeshwari Chalisa", "Shri Bhairav Chalisa", "Shri Ganesha Chalisa", "Shri Hanuman Ashtak", "Shri Hanuman Chalisa", "Shri Khatu Shyam Chalisa", "Shri Krishna Chalisa", "Shri Ramachandra Chalisa", "Shri Shanidev Chalisa", "Shri Shiva Chalisa", "Shri Vishnu Chalisa", "Shri Vishwakarma Chalisa"
    };
    // Hindi track names
    public final String[] trackNamesHindi = {
            "माँ दुर्गा चालीसा", "माँ गायत्री चालीसा", "माँ लक्ष्मी चालीसा", "माँ महाकाली चालीसा", "माँ सन्तोषी चालीसा", "माँ सरस्वती चालीसा", "माँ शीतला चालीसा", "माँ विन्ध्येश्वरी चालीसा", "श्री भैरव चालीसा", "श्री गणेश चालीसा", "श्री हनुमान अष्टक", "श्री हनुमान चालीसा", "श्री खाटू श्याम चालीसा", "श्री कृष्ण चालीसा", "श्री रामचन्द्र चालीसा", "श्री शनिदेव चालीसा", "श्री शिव चालीसा", "श्री विष्णु चालीसा", "श्री विश्वकर्मा चालीसा"};

    // ============================================================
    //  BROADCAST RECEIVERS
    // ============================================================

    // Reacts to phone state broadcasts
    public final PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver(this, 1);

    // Button columns
    public ImageView animatedView;

    /**
     * Its background follows the track: onCreate sets it for the restored track, and onCompletion
     * sets it again on each advance.
     */
    public ImageView albumArtView;

    public LinearLayout bottomBar;

    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public RelativeLayout topBar;


    public Helper progressHelper;

    public Animation zoomAnimation;
    /**
     * One fade-in instance is shared by the forward and back buttons wherever they are revealed.
     */
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;

    // ============================================================
    //  ACTIVITY LIFECYCLE
    // ============================================================

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // All setup runs in one try block, so any exception is logged and every later step is
        // skipped, leaving the fields after it null. The order matters: chalisaPlayer and its
        // completion listener must exist before prepareTrack, and the spinner and wallpaper
        // indexes are copied from currentTrack only after it is read.
        try {
            // The theme has to be applied before super.onCreate and setContentView inflate any
            // view, or the inflated views would not pick it up.
            if (Build.VERSION.SDK_INT >= 36) {
                setTheme(R.style.Theme_Time_36);
            }
            super.onCreate(savedInstanceState);
            // Installed as the default for every thread in the process, replacing any default
            // handler set earlier.
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));

            getResources().getConfiguration();

            setContentView(R.layout.main_activity);

            // Android 16 (API 36) - Edge-to-edge
            if (Build.VERSION.SDK_INT >= 36) {
                View rootView = findViewById(R.id.rootView);

                // With decor fitting turned off, the layout draws behind the status and navigation
                // bars, which is why the inset listener below is attached to rootView.
                WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
                rootView.requestLayout();

                // Protect root view from system bars overlap
                ViewCompat.setOnApplyWindowInsetsListener(rootView, new Helper(10));
            }

            if (Build.VERSION.SDK_INT >= 34) {
                // API 34 and above get the helper's open transition; onBackPressed uses the
                // matching close transition on API 34 itself.
                ActivityCompatHelper.applyOpenTransition(this);
            }

            adRequest = new AdRequest.Builder().build();

            adContainer = findViewById(R.id.adContainer);
            // The banner is created in code rather than inflated, and the container is cleared
            // first so this AdView is its only child.
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainer.removeAllViews();
            adContainer.addView(bannerAdView);

            // Only availability is tested, not an established connection; with no active network
            // or no connectivity service, the banner gets no size and no load, and no interstitial
            // is requested.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;

            if (cm != null) {
                networkInfo = cm.getActiveNetworkInfo();
            }

            boolean isConnectedOrConnecting =
                    (networkInfo != null && networkInfo.isAvailable());

            if (isConnectedOrConnecting) {
                adContainer.setBackgroundResource(R.drawable.border_admob);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);

                float widthPixels = outMetrics.widthPixels;
                float density = outMetrics.density;
                // Adaptive banner widths are in dp, so pixels are divided by density: 1080 px at
                // density 2.625 gives 411.43, truncated to 411 dp.
                int adWidth = (int) (widthPixels / density);

                AdSize adaptiveSize =
                        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                bannerAdView.setAdSize(adaptiveSize);

                bannerAdView.loadAd(adRequest);

                // MA.adsRemoved gates only the interstitial; the banner is loaded whenever a
                // network is available.
                if (!MA.adsRemoved) {
                    loadInterstitialAd();
                }
            } else {
                // The offline branch gives the container the same border, so the layout looks the
                // same with or without an ad.
                adContainer.setBackgroundResource(R.drawable.border_admob);
            }

            // Android 13 (API 33) - Fine-grained media permissions
            if (Build.VERSION.SDK_INT >= 33) {
                // From API 33 READ_MEDIA_AUDIO is requested in place of the two external storage
                // permissions used on older releases; both arrays ask for contact read and write.
                contactPermissions = new String[]{
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.READ_MEDIA_AUDIO
                };
            } else
                // Android 12 and below
            {
                contactPermissions = new String[]{
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
            }

            adManager = new AdManager(this);

            // ---- Shared preferences ----
            preferences = getPreferences(MODE_PRIVATE);
            preferencesEditor = preferences.edit();

            playButton = findViewById(R.id.play);
            setAlarmButton = findViewById(R.id.alarm);
            setRingtoneButton = findViewById(R.id.ringtone);
            nextButton = findViewById(R.id.next);
            forwardButton = findViewById(R.id.forward);
            backButton = findViewById(R.id.back);
            rateButton = findViewById(R.id.rate);
            shuffleButton = findViewById(R.id.shuffle);
            setWallpaperButton = findViewById(R.id.wallpaper);
            setNotificationButton = findViewById(R.id.notification);
            leftPanel = findViewById(R.id.left_panel);
            rightPanel = findViewById(R.id.right_panel);
            progressBar = findViewById(R.id.progress);       // seek bar
            titleText = findViewById(R.id.title);
            artistText = findViewById(R.id.artist);
            subtitleText = findViewById(R.id.subtitle);
            Resources MainResources = getResources();
            topBar = findViewById(R.id.topbar);
            mainButton = findViewById(R.id.button);          // main spin button
            dimenWidth = MainResources.getDimension(R.dimen.ad_size_width);
            dimenHeight = MainResources.getDimension(R.dimen.ad_size_width);
            shareAppButton = findViewById(R.id.share_app);
            shareButton = findViewById(R.id.share);
            menuButton = findViewById(R.id.menu);
            animatedView = findViewById(R.id.animatedImage);
            bottomBar = findViewById(R.id.bottombar);
            helpButton = findViewById(R.id.help_b);
            backgroundButton = findViewById(R.id.tape);
            albumArtView = findViewById(R.id.albumArt);

            // Shows the first background only until the restored track is known; it is replaced a
            // few steps below once currentTrack is read.
            albumArtView.setBackgroundResource(backgroundImages[0]);

            // Must run before any use of trackButtons, since cycleSpinButtonBackground reads every
            // slot this fills.
            bindTrackButtons();

            // MediaPlayer.create returns players already prepared, so these short effects can be
            // started directly without prepareAsync.
            clickPlayer = MediaPlayer.create(this, R.raw.click);
            chimePlayer = MediaPlayer.create(this, R.raw.chime);
            chimePlayerAlt = MediaPlayer.create(this, R.raw.chime);
            bellPlayer = MediaPlayer.create(this, R.raw.bell);

            rainPlayer = MediaPlayer.create(this, R.raw.bell2);
            shrutiPlayer = MediaPlayer.create(this, R.raw.bell3);

            // The phone-state receiver is registered only when the telephony service exists;
            // onDestroy and onBackPressed unregister under the same test, so registration and
            // removal stay paired.
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                IntentFilter incomingCall = new IntentFilter();
                incomingCall.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
                registerReceiver(phoneStateReceiver, incomingCall);
            }

            // Request READ_PHONE_STATE so music can pause during phone calls
            if (isAnyPermissionMissing(this, phoneStatePermissions)) {
                // Request code 4 is matched in onRequestPermissionsResult, which continues to the
                // first-run dialog or the phone-permission dialog.
                ActivityCompat.requestPermissions(this,
                        phoneStatePermissions, 4);
            }

            try {
                // Posted on a fresh Handler with no reference kept, so none of the lifecycle
                // methods can cancel it; the task with code 2 runs two seconds after creation.
                new Handler().postDelayed(new PlayerTask(this, 2), 2000L);
            } catch (Exception e) {
                Log.e("MPA", String.valueOf(e));
            }

            zoomAnimation = AnimationUtils.loadAnimation(this, R.anim.spin_item);

            // Playback starts from MA.selectedPosition. A value outside 0 to 18 makes prepareTrack
            // throw, and the outer catch then skips the rest of setup.
            currentTrack = MA.selectedPosition;

            // Created empty here; prepareTrack gives it its data source.
            chalisaPlayer = new MediaPlayer();
            progressHelper = new Helper(13);


            // Wire seek-bar callbacks (SeekBar.OnSeekBarChangeListener)
            progressBar.setOnSeekBarChangeListener(this);

            // Track advance relies on this: onCompletion moves to the next track and prepares it,
            // so playback continues through the list.
            chalisaPlayer.setOnCompletionListener(this);


            // Load fade animations for music control buttons
            fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.music_fade_in);
            fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.music_play_pause);

            // Pre-load the first track so the user can play immediately
            prepareTrack(currentTrack);

            // The album art uses the track index directly, because backgroundImages and
            // trackRawIds are parallel 19-entry arrays.
            albumArtView.setBackgroundResource(backgroundImages[currentTrack]);

            // Sync spinner and wallpaper background with the restored track
            secondSpinnerPosition = currentBackgroundIndex = currentTrack;

            // Show forward/back buttons on first launch (fade in)
            if (!seekButtonsShown) {
                forwardButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                forwardButton.startAnimation(fadeInAnimation);
                backButton.startAnimation(fadeInAnimation);
                seekButtonsShown = true;
            }
            // Show track texts once
            if (!mainPlaying) {
                titleText.setVisibility(View.VISIBLE);
                artistText.setVisibility(View.VISIBLE);
                subtitleText.setVisibility(View.VISIBLE);
                mainPlaying = true;
            }

            // Each loop player reports completion to a LoopCompletionListener with its own code: 1
            // for rainPlayer, 2 for shrutiPlayer, and 0 for bellPlayer further down.
            rainPlayer.setOnCompletionListener(new LoopCompletionListener(this, 1));

            shrutiPlayer.setOnCompletionListener(new LoopCompletionListener(this, 2));

            // Main-screen buttons use PlayerClickListener action numbers 0 to 6, 22 and 24 to 26,
            // and the dialog buttons wired elsewhere in this class use 7 to 21 and 23, so each
            // number stands for exactly one control.
            setWallpaperButton.setOnClickListener(new PlayerClickListener(this, 22));

            pulseAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);

            shareButton.setOnClickListener(new PlayerClickListener(this, 24));

            bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.pulse);

            menuButton.setOnClickListener(new PlayerClickListener(this, 25));

            // slideUpAnimation and slideDownAnimation are two separate instances of
            // R.anim.slide_in, just as the pulse pair above share one resource.
            slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);

            shareAppButton.setOnClickListener(new PlayerClickListener(this, 26));

            slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);

            spinAnimation = AnimationUtils.loadAnimation(this, R.anim.spin);

            // mainButton uses its own toggle and long-press listener classes rather than a
            // numbered PlayerClickListener.
            mainButton.setOnClickListener(new ToggleClickListener(this));

            mainButton.setOnLongClickListener(new LongPressListener(this));

            setRingtoneButton.setOnClickListener(new SpinToggleListener(this));

            nextButton.setOnClickListener(new PlayerClickListener(this, 0));

            bellPlayer.setOnCompletionListener(new LoopCompletionListener(this, 0));

            rateButton.setOnClickListener(new PlayerClickListener(this, 1));

            playButton.setOnClickListener(new PlayerClickListener(this, 2));

            shuffleButton.setOnClickListener(new PlayerClickListener(this, 3));

            forwardButton.setOnClickListener(new PlayerClickListener(this, 4));

            backButton.setOnClickListener(new PlayerClickListener(this, 5));

            setNotificationButton.setOnClickListener(new PlayerClickListener(this, 6));

            // From API 35 the back gesture goes through this callback, and onBackPressed skips its
            // body above API 34, so the cleanup there does not also run.
            if (Build.VERSION.SDK_INT >= 35) {
                // Intercept back gesture on Android 15+ (OnBackInvokedCallback)
                BackCallbackHelper.registerBackCallback(
                        getOnBackInvokedDispatcher(),
                        new BackCallback(this, 3));
            }

        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Saves preferences before anything else, then cancels the two tasks onResume posts; each task
     * therefore runs only if the activity stays resumed for its full 100 ms delay. uiHandler's
     * progress task is left pending here.
     */
    @Override
    public final void onPause() {
        // Persist preferences and cancel the pending resume/restore tasks
        savePreferences();
        resumeHandler.removeCallbacks(resumeTask);
        resumeHandler.removeCallbacksAndMessages(0);
        restoreHandler.removeCallbacks(restoreTask);
        restoreHandler.removeCallbacksAndMessages(0);

        // Paused here and resumed in onResume. Both steps check for null, because onCreate may
        // have stopped before creating the banner.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }

        adManager.pauseState();
        super.onPause();
    }

    /**
     * Reads the four saved values back with the same keys and defaults that savePreferences and
     * the static initializers use, then posts resumeTask and restoreTask 100 ms ahead; a read
     * failure is logged, and both posts still happen.
     */
    @Override
    public final void onResume() {
        // Restore preferences and schedule the resume/restore tasks
        super.onResume();

        if (bannerAdView != null) {
            bannerAdView.resume();
        }

        try {
            // If onCreate stopped before preferences was assigned, the NullPointerException is
            // caught here and the statics keep their previous values.
            neverAskAgain = preferences.getBoolean("isNever", true);
            isHindiOn = preferences.getBoolean("isH", true);
            isEnglishOn = preferences.getBoolean("isE", false);
            thirdSpinnerPosition = preferences.getInt("sl", 0);
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }

        AdManager.refreshState();

        resumeHandler.postDelayed(resumeTask, 100);
        restoreHandler.postDelayed(restoreTask, 100);
    }


    /**
     * Saves preferences first, so thirdSpinnerPosition and the toggles are stored before any
     * teardown. It then releases the players, dismisses the dialogs, resets the spinner statics,
     * clears the handlers, unregisters the receiver and destroys the banner.
     */
    @Override
    public final void onDestroy() {
        // Full cleanup: stop all players, cancel handlers, release resources
        savePreferences();
        // All players are stopped and released before the handlers are cleared. Any later use of
        // chalisaPlayer in this instance sees null.
        stopAllPlayers();
        // stopAllPlayers only stopped these six, and only if they were playing; each one is
        // released here whether it was playing or not.
        for (MediaPlayer player : new MediaPlayer[]{bellPlayer, rainPlayer, shrutiPlayer, chimePlayer, chimePlayerAlt, clickPlayer}) {
            if (player != null) {
                player.release();
            }
        }
        // Dialogs still showing would leak their windows with this activity.
        for (Dialog shown : new Dialog[]{settingsDialog, menuDialog, firstRunDialog, permissionDialog, messageDialog}) {
            if (shown != null) {
                shown.dismiss();
            }
        }
        // Reset the first two spinner positions
        firstSpinnerPosition = 0;
        // These statics would otherwise carry into the next instance in the same process.
        // thirdSpinnerPosition is left as it is because onResume reloads it from preferences.
        secondSpinnerPosition = 0;

        // uiHandler is cleared only here and in onBackPressed; onPause leaves progress updates
        // queued.
        uiHandler.removeCallbacks(progressTask);
        uiHandler.removeCallbacksAndMessages(0);
        resumeHandler.removeCallbacks(resumeTask);
        resumeHandler.removeCallbacksAndMessages(0);
        restoreHandler.removeCallbacks(restoreTask);
        restoreHandler.removeCallbacksAndMessages(0);
        // unregisterReceiver throws if the receiver was already removed, which is the case when
        // onBackPressed ran before this; the catch lets teardown continue.
        try {
            if (telephonyManager != null) {
                unregisterReceiver(phoneStateReceiver);
            }
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }

        // The AdView is destroyed last among this class's own steps, just before AdManager's
        // static refresh and super.onDestroy.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }

        AdManager.refreshState();
        super.onDestroy();
    }

    /**
     * On API 34 and below this saves preferences, stops audio, cancels every pending task and
     * unregisters the receiver before the platform handles back. On API 35 and above the whole
     * body is skipped, and back goes to the callback registered in onCreate.
     */
    @Override
    public final void onBackPressed() {
        if (Build.VERSION.SDK_INT <= 34) {
            // Pause the banner ad
            if (bannerAdView != null) {
                bannerAdView.pause();
            }

            // Persist preferences
            savePreferences();
            // Stop any playing audio
            stopAllPlayers();

            // Cancel all pending handler callbacks
            uiHandler.removeCallbacks(progressTask);
            uiHandler.removeCallbacksAndMessages(0);
            resumeHandler.removeCallbacks(resumeTask);
            resumeHandler.removeCallbacksAndMessages(0);
            restoreHandler.removeCallbacks(restoreTask);
            restoreHandler.removeCallbacksAndMessages(0);

            // Unregister phone-state receiver
            try {
                if (telephonyManager != null) {
                    unregisterReceiver(phoneStateReceiver);
                }
            } catch (Exception e) {
                Log.e("MPA", String.valueOf(e));
            }

            // Let the system handle the back navigation
            super.onBackPressed();

            // The exit animation is set right after super.onBackPressed starts finishing; API 34
            // uses the helper's close transition, and lower levels use overridePendingTransition
            // with the same pair on every call.
            if (Build.VERSION.SDK_INT == 34) {
                ActivityCompatHelper.applyCloseTransition(this);
            } else {
                overridePendingTransition(R.anim.add_first_act_enter, R.anim.activity_out);
            }
        }
    }

    /**
     * Static entry point that reaches Activity.onBackPressed directly, skipping the override above
     * and its cleanup; superOnBackPressed is private, so outside callers go through this method.
     */
    public static void callSuperOnBackPressed(MPA activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }


    /**
     * Each call builds a new MaxInterstitialAd from the ad unit string resource, attaches a Helper
     * listener and starts loading. showInterstitialAd later swaps that listener for an
     * AdDismissListener when it shows the ad.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getResources()
                .getString(R.string.applovin_interstitial_id));
        interstitialAd.setListener(new Helper(11));
        interstitialAd.loadAd();
    }

    /**
     * Pauses loop players and the main engine if playing.
     */
    public final void pauseAllPlayers() {
        // Pauses rather than stops, so resumePlayers can start the same players again. The chime
        // and click players are not touched, and the null checks let this run after stopAllPlayers
        // has cleared chalisaPlayer.
        if (null != chalisaPlayer && chalisaPlayer.isPlaying()) {
            chalisaPlayer.pause();
        }
        if (null != bellPlayer && bellPlayer.isPlaying()) {
            bellPlayer.pause();
        }
        if (null != rainPlayer && rainPlayer.isPlaying()) {
            rainPlayer.pause();
        }
        if (null != shrutiPlayer && shrutiPlayer.isPlaying()) {
            shrutiPlayer.pause();
        }
    }

    // ============================================================
    //  TRACK / PLAYBACK METHODS
    // ============================================================

    /**
     * Opens track {@code pos} in the MediaPlayer and wires the OnPreparedListener.
     * Stops any progress-updating callbacks from the previous track first.
     */
    public final void prepareTrack(int pos) {
        // The descriptor is opened before the try, so an out-of-range pos throws
        // ArrayIndexOutOfBoundsException to the caller instead of being logged here. Inside the
        // try, pending progress callbacks are flushed first so none runs against the new track;
        // reset then returns the player to the idle state that setDataSource requires.
        Handler localHandler = uiHandler;
        AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(trackRawIds[pos]);
        try {
            localHandler.removeCallbacks(progressTask);
            localHandler.removeCallbacksAndMessages(0); // flush stale runnables
            chalisaPlayer.reset();

            chalisaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                    assetFileDescriptor.getStartOffset(),
                    assetFileDescriptor.getDeclaredLength());
            // The player keeps its own copy of the descriptor, so this one can be closed now.
            assetFileDescriptor.close();
            // prepareAsync returns at once; the PreparedListener set next marks the point where
            // the new track is ready.
            chalisaPlayer.prepareAsync();
            chalisaPlayer.setOnPreparedListener(new PreparedListener(this));
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Only chalisaPlayer has this activity as its completion listener, since the loop players have
     * their own. With 19 tracks the test is currentTrack < 18: when track 5 ends, currentTrack
     * becomes 6 and the art switches to backgroundImages[6]; when track 18 ends, it wraps to 0.
     */
    @Override
    public final void onCompletion(MediaPlayer player) {
        // Fired when a track finishes.  Advance to the next track and update the UI.
        try {
            if (currentTrack < trackRawIds.length - 1) {
                prepareTrack(++currentTrack);
                albumArtView.setBackgroundResource(
                        backgroundImages[currentTrack]);
            } else {
                // Wrap around to the first track
                prepareTrack(currentTrack = 0);
                albumArtView.setBackgroundResource(
                        backgroundImages[0]);
            }
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Left empty because progress reaches the player only when the drag ends, in
     * onStopTrackingTouch.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Keeps the progress task from running while the user drags the thumb.
        uiHandler.removeCallbacks(progressTask);
    }

    /**
     * Progress is read as a percentage, and the target is rounded down to whole seconds. With a
     * 245,678 ms track, durationMs / 1000 is 245, half of that is 122.5, truncated to 122, so the
     * player seeks to 122000 ms. The progress task is posted again 100 ms later.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Handler localHandler = uiHandler;
        PlayerTask progressTask = this.progressTask;
        localHandler.removeCallbacks(progressTask);
        int durationMs = chalisaPlayer.getDuration();
        int progress = seekBar.getProgress();
        int seekTarget = (int) (progress / 100.0D * (durationMs / 1000)) * 1000;
        chalisaPlayer.seekTo(seekTarget);
        localHandler.postDelayed(progressTask, 100);
    }

    /**
     * Stops every player, releases the main engine and resets the play/bell buttons.
     */
    public final void stopAllPlayers() {
        // Only players that report isPlaying are stopped, and paused ones keep their state;
        // chalisaPlayer is the one player both released and set to null here, so later callers
        // must check it for null, as pauseAllPlayers and resumePlayers do.
        if (chimePlayer != null && chimePlayer.isPlaying()) {
            chimePlayer.stop();
        }
        if (chimePlayerAlt != null && chimePlayerAlt.isPlaying()) {
            chimePlayerAlt.stop();
        }
        if (clickPlayer != null && clickPlayer.isPlaying()) {
            clickPlayer.stop();
        }
        if (rainPlayer != null && rainPlayer.isPlaying()) {
            rainPlayer.stop();
        }
        if (shrutiPlayer != null && shrutiPlayer.isPlaying()) {
            shrutiPlayer.stop();
        }
        if (chalisaPlayer != null) {
            if (chalisaPlayer.isPlaying()) {
                chalisaPlayer.stop();
                // mainPlaying and the play icon are reset only when the track was actually
                // playing; a paused track keeps whatever mainPlaying held.
                mainPlaying = false;
                playButton.setBackgroundResource(R.drawable.ic_play);
                // ic_play = play icon
            }
            chalisaPlayer.release();
            chalisaPlayer = null;
        }
        // Hide overlay and stop icon animation
        animatedView.clearAnimation();
        animatedView.setVisibility(View.INVISIBLE);
        if (bellPlayer != null && bellPlayer.isPlaying()) {
            bellPlayer.stop();
        }
        // The bell button and flag are reset even when bellPlayer was already silent.
        nextButton.setBackgroundResource(R.drawable.bell_idle);
        bellPlaying = false;
    }

    /**
     * Resumes the players that were playing before pause.
     */
    public final void resumePlayers() {
        // Restarts according to the flags, not according to what pauseAllPlayers paused:
        // chalisaPlayer when mainPlaying is set, bellPlayer when bellPlaying is set, and one loop
        // player chosen by firstSpinnerPosition; 0, or any value other than 1 or 2, starts no loop
        // player.
        if (mainPlaying) {
            if (chalisaPlayer != null) chalisaPlayer.start();
        }
        if (bellPlaying) {
            if (bellPlayer != null) bellPlayer.start();
        }
        // Also resume whichever loop player was active before
        switch (firstSpinnerPosition) {
            case 1:
                if (rainPlayer != null) rainPlayer.start();
                break;
            case 2:
                if (shrutiPlayer != null) shrutiPlayer.start();
                break;
        }
    }

    // ============================================================
    //  SETTINGS / DIALOG HELPERS
    // ============================================================

    public final void savePreferences() {
        // commit writes synchronously, so the values are on disk before onPause, onDestroy or
        // onBackPressed goes on. Any exception, such as a null editor after an early onCreate
        // failure, is logged, and nothing is saved.
        try {
            // Persist spinner 3 selection so it survives process death.
            // onResume() restores thirdSpinnerPosition from it.
            preferencesEditor.putBoolean("isNever", neverAskAgain);
            preferencesEditor.putBoolean("isH", isHindiOn);
            preferencesEditor.putBoolean("isE", isEnglishOn);
            preferencesEditor.putInt("sl", thirdSpinnerPosition);
            preferencesEditor.commit();
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Returns true when at least one of the given permissions is not granted.
     */
    public static boolean isAnyPermissionMissing(Context context, String... permissions) {
        // Returns true on the first permission not granted. An empty list returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the user to allow this app to modify system settings.
     */
    public final void requestWriteSettings() {
        // Does nothing once the app can already write system settings. Otherwise it opens the
        // write-settings screen for this package with request code 2, and onActivityResult checks
        // canWrite again when the user returns.
        if (!Settings.System.canWrite(this)) {
            Toast.makeText(this,
                    "Please enable this permission for "
                            + getApplicationInfo().loadLabel(getPackageManager()).toString(), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Opens Android System Settings for this app's package.
     */
    public static void openAppSettings(MPA activity) {
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack and
        // the recents list after the user leaves it, and NEW_TASK starts it in its own task.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Shows the first-ever-launch dialog.
     */
    public final void showFirstRunDialog() {
        // Built like the other full-screen dialogs in this class: the style depends on the API
        // level, there is no title, and the window is transparent. It cannot be cancelled by back
        // or an outside touch, and the only listener set here is the Continue button's action 17.
        try {
            if (Build.VERSION.SDK_INT >= 36) {
                firstRunDialog = new Dialog(this, R.style.full_screen_dialog);
            } else {
                firstRunDialog = new Dialog(this, R.style.full_screen_dialog_custom);
            }
            firstRunDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            firstRunDialog.getWindow().setBackgroundDrawable(new
                    ColorDrawable(Color.TRANSPARENT));
            firstRunDialog.setContentView(R.layout.activity_welcome);
            firstRunDialog.setTitle("");
            firstRunDialog.setCanceledOnTouchOutside(false);
            firstRunDialog.setCancelable(false);
            firstRunDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            firstRunDialog.show();


            // A missing button view throws a NullPointerException at the next line, which the
            // catch below logs.
            Button continueButton = firstRunDialog.findViewById(R.id.buttonContinue);

            continueButton.setOnClickListener(new PlayerClickListener(this, 17));

        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    // ============================================================
    //  TRACK SELECTION HELPERS
    //  Each method marks one track as selected (its flag false)
    //  and all other tracks as not selected.
    // ============================================================
    public final void disableTrackOne() {
        // Chosen for secondSpinnerPosition 0; it sets the same values as the field initializers,
        // with only trackOneEnabled false.
        try {
            trackOneEnabled = false;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 1; only trackTwoEnabled ends false, and the other eighteen
     * flags are true.
     */
    public final void disableTrackTwo() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = false;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 2; only trackThreeEnabled ends false.
     */
    public final void disableTrackThree() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = false;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 3; only trackFourEnabled ends false.
     */
    public final void disableTrackFour() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = false;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 4; only trackFiveEnabled ends false.
     */
    public final void disableTrackFive() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = false;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 5; only trackSixEnabled ends false.
     */
    public final void disableTrackSix() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = false;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 6; only trackSevenEnabled ends false.
     */
    public final void disableTrackSeven() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = false;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 7; only trackEightEnabled ends false.
     */
    public final void disableTrackEight() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = false;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 8; only trackNineEnabled ends false.
     */
    public final void disableTrackNine() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = false;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 9; only trackTenEnabled ends false.
     */
    public final void disableTrackTen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = false;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 10; only trackElevenEnabled ends false.
     */
    public final void disableTrackEleven() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = false;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 11; only trackTwelveEnabled ends false.
     */
    public final void disableTrackTwelve() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = false;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 12; only trackThirteenEnabled ends false.
     */
    public final void disableTrackThirteen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = false;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 13; only trackFourteenEnabled ends false.
     */
    public final void disableTrackFourteen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = false;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 14; only trackFifteenEnabled ends false.
     */
    public final void disableTrackFifteen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = false;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 15; only trackSixteenEnabled ends false.
     */
    public final void disableTrackSixteen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = false;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 16; only trackSeventeenEnabled ends false.
     */
    public final void disableTrackSeventeen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = false;
            trackEighteenEnabled = true;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 17; only trackEighteenEnabled ends false.
     */
    public final void disableTrackEighteen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = false;
            trackNineteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Chosen for secondSpinnerPosition 18. The assignments come in a different order from the
     * other eighteen methods but leave the same pattern: only trackNineteenEnabled is false.
     */
    public final void disableTrackNineteen() {
        try {
            trackOneEnabled = true;
            trackTwoEnabled = true;
            trackThreeEnabled = true;
            trackFourEnabled = true;
            trackFiveEnabled = true;
            trackSixEnabled = true;
            trackSevenEnabled = true;
            trackEightEnabled = true;
            trackNineteenEnabled = false;
            trackNineEnabled = true;
            trackTenEnabled = true;
            trackElevenEnabled = true;
            trackTwelveEnabled = true;
            trackThirteenEnabled = true;
            trackFourteenEnabled = true;
            trackFifteenEnabled = true;
            trackSixteenEnabled = true;
            trackSeventeenEnabled = true;
            trackEighteenEnabled = true;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Instance form of applyTrackSelection, used after "previous" wraps to the last track.
     */
    public final void refreshTrackState() {
        // Reads the static secondSpinnerPosition, not currentTrack, so the flags follow the
        // spinner value even when the two differ.
        applyTrackSelection(this);
    }

    /**
     * Marks the track chosen in spinner 2 as selected.
     */
    public static void applyTrackSelection(MPA activity) {
        // Maps spinner positions 0 to 18 one-to-one onto the nineteen disableTrack methods, and
        // any other value leaves every flag unchanged. For example, position 11 calls
        // disableTrackTwelve, which is Shri Hanuman Chalisa in trackNames order.
        try {
            switch (secondSpinnerPosition) {
                case 0:
                    activity.disableTrackOne();
                    break;
                case 1:
                    activity.disableTrackTwo();
                    break;
                case 2:
                    activity.disableTrackThree();
                    break;
                case 3:
                    activity.disableTrackFour();
                    break;
                case 4:
                    activity.disableTrackFive();
                    break;
                case 5:
                    activity.disableTrackSix();
                    break;
                case 6:
                    activity.disableTrackSeven();
                    break;
                case 7:
                    activity.disableTrackEight();
                    break;
                case 8:
                    activity.disableTrackNine();
                    break;
                case 9:
                    activity.disableTrackTen();
                    break;
                case 10:
                    activity.disableTrackEleven();
                    break;
                case 11:
                    activity.disableTrackTwelve();
                    break;
                case 12:
                    activity.disableTrackThirteen();
                    break;
                case 13:
                    activity.disableTrackFourteen();
                    break;
                case 14:
                    activity.disableTrackFifteen();
                    break;
                case 15:
                    activity.disableTrackSixteen();
                    break;
                case 16:
                    activity.disableTrackSeventeen();
                    break;
                case 17:
                    activity.disableTrackEighteen();
                    break;
                case 18:
                    activity.disableTrackNineteen();
                    break;
            }
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    // ============================================================
    //  MENU / DIALOG HELPERS
    // ============================================================

    /**
     * Menu dialog; each of its seven buttons gets a PlayerClickListener action.
     */
    public final void showMenuDialog() {
        // Only NullPointerException is caught, so other failures while building the dialog reach
        // the caller. Like the other full-screen dialogs, it cannot be cancelled by back or an
        // outside touch, so its close button is the exit wired here.
        try {
            if (Build.VERSION.SDK_INT >= 36) {
                menuDialog = new Dialog(this, R.style.full_screen_dialog);
            } else {
                menuDialog = new Dialog(this, R.style.full_screen_dialog_custom);
            }
            menuDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuDialog.setContentView(R.layout.activity_timeout);
            menuDialog.setTitle("");
            menuDialog.setCanceledOnTouchOutside(false);
            menuDialog.setCancelable(false);
            menuDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            menuDialog.show();
            // The PlayerTask with code 3 runs one second after the dialog appears; it is posted on
            // a fresh Handler that no lifecycle method cancels.
            new Handler().postDelayed(new PlayerTask(this, 3), 1000L);
            // Wire each button in the menu dialog to a PlayerClickListener action
            Button[] dialogButtons = new Button[]{
                    menuDialog.findViewById(R.id.btn_menu_settings),
                    menuDialog.findViewById(R.id.btn_menu_ringtone),
                    menuDialog.findViewById(R.id.btn_menu_alarm),
                    menuDialog.findViewById(R.id.btn_menu_contact),
                    menuDialog.findViewById(R.id.btn_menu_notification),
                    menuDialog.findViewById(R.id.btn_menu_wallpaper),
                    menuDialog.findViewById(R.id.btn_menu_close)
            };
            // Array order fixes the action numbers: settings 7, ringtone 8, alarm 9, contact 10,
            // notification 11, wallpaper 12, close 13.
            dialogButtons[0].setOnClickListener(new PlayerClickListener(this, 7));
            dialogButtons[1].setOnClickListener(new PlayerClickListener(this, 8));
            dialogButtons[2].setOnClickListener(new PlayerClickListener(this, 9));
            dialogButtons[3].setOnClickListener(new PlayerClickListener(this, 10));
            dialogButtons[4].setOnClickListener(new PlayerClickListener(this, 11));
            dialogButtons[5].setOnClickListener(new PlayerClickListener(this, 12));
            dialogButtons[6].setOnClickListener(new PlayerClickListener(this, 13));
        } catch (NullPointerException e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Shows the interstitial ad when it is ready; otherwise loads one if
     * possible and opens the menu dialog.
     */
    public static void showInterstitialAd(MPA musicPlayerActivity) {
        // Both paths first pause the banner and every music player. With a loaded ad and
        // MA.adsRemoved false, the ad is shown and the method returns without the menu. Otherwise
        // the menu opens at once, and a new load starts only when online with no ad object yet; an
        // existing ad that is merely not ready is not reloaded here.
        try {
            if (musicPlayerActivity.bannerAdView != null) {
                musicPlayerActivity.bannerAdView.pause();
            }
            musicPlayerActivity.pauseAllPlayers();
            MaxInterstitialAd safeMaxinterstitial = musicPlayerActivity.interstitialAd;
            if (safeMaxinterstitial != null && safeMaxinterstitial.isReady() &&
                    !MA.adsRemoved) {
                musicPlayerActivity.interstitialAd.showAd(musicPlayerActivity);
                // The listener is set after showAd and replaces the Helper listener that
                // loadInterstitialAd attached; its code 7 identifies what runs on dismissal.
                musicPlayerActivity.interstitialAd.setListener(new AdDismissListener(musicPlayerActivity, 7));
                return;
            }
            // Same availability test as onCreate: an active network that reports isAvailable, with
            // a missing connectivity service counted as offline.
            ConnectivityManager cm = (ConnectivityManager) musicPlayerActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean connected = false;
            if (cm != null) {
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isAvailable()) {
                    connected = true;
                }
            }
            if (connected && musicPlayerActivity.interstitialAd == null &&
                    !MA.adsRemoved) {
                musicPlayerActivity.loadInterstitialAd();
            }
            musicPlayerActivity.showMenuDialog();
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Settings dialog with the three spinners.
     */
    public static void showSettingsDialog(MPA activity) {
        // Building the dialog catches only NullPointerException and then returns, so no spinner is
        // wired after that failure. Each spinner is then set up in its own try, so one missing
        // view does not stop the others, and each is set to its saved static position before its
        // listener is attached.
        try {
            if (Build.VERSION.SDK_INT >= 36) {
                activity.settingsDialog = new Dialog(activity, R.style.full_screen_dialog);
            } else {
                activity.settingsDialog = new Dialog(activity, R.style.full_screen_dialog_custom);
            }
            activity.settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.settingsDialog.setContentView(R.layout.dialog_settings);
            activity.settingsDialog.setTitle("");
            activity.settingsDialog.setCanceledOnTouchOutside(false);
            activity.settingsDialog.setCancelable(false);
            activity.settingsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.settingsDialog.show();
        } catch (NullPointerException e) {
            Log.e("MPA", String.valueOf(e));
            return;
        }
        try {
            (activity.firstSpinner = activity.settingsDialog.findViewById(R.id.spinner_sound)).setSelection(firstSpinnerPosition);
            // SpinnerSelectionListener codes 0, 1 and 2 go to the spinner_sound, spinner_track and
            // spinner_language views, matching firstSpinnerPosition, secondSpinnerPosition and
            // thirdSpinnerPosition in that order.
            activity.firstSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 0));
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
        try {
            (activity.secondSpinner = activity.settingsDialog.findViewById(R.id.spinner_track)).setSelection(secondSpinnerPosition);
            activity.secondSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 1));
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
        try {
            (activity.thirdSpinner = activity.settingsDialog.findViewById(R.id.spinner_language)).setSelection(thirdSpinnerPosition);
            activity.thirdSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(activity, 2));
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
        try {
            // The Done button uses action 16; a missing view is caught and logged, and the
            // spinners stay wired.
            activity.settingsDialog.findViewById(R.id.btn_settings_done).setOnClickListener(new PlayerClickListener(activity, 16));
        } catch (NullPointerException e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Informational dialog; dialogMessageIndex (1–5) selects the text.
     * Message 5 also shows the wallpaper target tabs on API 24+.
     */
    public static void showMessageDialog(MPA activity) {
        // dialogMessageIndex must be set before this call, and values outside 1 to 5 leave the
        // layout's own text. The PlayerTask with code 4 is posted one second after show on a
        // Handler that nothing cancels.
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 36) {
                activity.messageDialog = new Dialog(activity, R.style.full_screen_dialog);
            } else {
                activity.messageDialog = new Dialog(activity, R.style.full_screen_dialog_custom);
            }
            activity.messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            activity.messageDialog.setContentView(R.layout.dialog_message);
            activity.messageDialog.setTitle("");
            activity.messageDialog.setCanceledOnTouchOutside(false);
            activity.messageDialog.setCancelable(false);
            activity.messageDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            activity.messageDialog.show();
            new Handler().postDelayed(new PlayerTask(activity, 4), 1000L);
            TextView message = activity.messageDialog.findViewById(R.id.txt_message);
            if (dialogMessageIndex == 1) {
                message.setText(activity.getResources().getString(R.string.msg_ringtone));
            } else if (dialogMessageIndex == 2) {
                message.setText(activity.getResources().getString(R.string.msg_alarm));
            } else if (dialogMessageIndex == 3) {
                message.setText(activity.getResources().getString(R.string.msg_contact_ringtone));
            } else if (dialogMessageIndex == 4) {
                message.setText(activity.getResources().getString(R.string.msg_notification));
            } else if (dialogMessageIndex == 5) {
                message.setText(activity.getResources().getString(R.string.msg_wallpaper));
                // For message 5 on API 24 and above, both tab rows become visible, and the statics
                // are seeded from the current tab selection before their listeners are attached,
                // so applyWallpaper has a value even if no tab is touched. Below API 24
                // applyWallpaper does not read these statics.
                if (sdk >= 24) {
                    activity.messageDialog.findViewById(R.id.layout_wallpaper_target).setVisibility(View.VISIBLE);
                    activity.messageDialog.findViewById(R.id.layout_wallpaper_scale).setVisibility(View.VISIBLE);
                    TabLayout homeTabs = activity.messageDialog.findViewById(R.id.tabs_wallpaper_target);
                    homeTabPosition = homeTabs.getSelectedTabPosition();
                    homeTabs.addOnTabSelectedListener(new SettingsCallback(0));
                    TabLayout lockTabs = activity.messageDialog.findViewById(R.id.tabs_wallpaper_scale);
                    lockTabPosition = lockTabs.getSelectedTabPosition();
                    lockTabs.addOnTabSelectedListener(new SettingsCallback(1));
                }
            }
            // Cancel and Apply use actions 14 and 15 for every message index.
            activity.messageDialog.findViewById(R.id.btn_message_cancel).setOnClickListener(new PlayerClickListener(activity, 14));
            activity.messageDialog.findViewById(R.id.btn_message_apply).setOnClickListener(new PlayerClickListener(activity, 15));
        } catch (NullPointerException e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Shows the forward/back buttons with the fade-in animation once.
     */
    public static void showSeekButtons(MPA activity) {
        // Same steps as the block in onCreate, guarded by the same per-instance seekButtonsShown
        // flag, so whichever runs first is the only one that animates.
        try {
            if (!activity.seekButtonsShown) {
                activity.forwardButton.setVisibility(View.VISIBLE);
                activity.backButton.setVisibility(View.VISIBLE);
                activity.forwardButton.startAnimation(activity.fadeInAnimation);
                activity.backButton.startAnimation(activity.fadeInAnimation);
                activity.seekButtonsShown = true;
            }
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Spins the main button and moves it to the next of its seven backgrounds.
     * When a reset is pending, all track buttons are hidden first.
     */
    public static void cycleSpinButtonBackground(MPA activity) {
        // The index advances before the switch, so the first call after start shows spin_button_2
        // (0 becomes 1), and from 6 it reaches 7 and wraps to 0, showing spin_button_1.
        // resetPending is cleared at the end whether or not it was set; an exception part way
        // through leaves it set, so the hide loop runs again next time.
        Button[] tracks = activity.trackButtons;
        try {
            activity.mainButton.startAnimation(activity.spinAnimation);
            if (++activity.spinBackgroundIndex == 7) {
                activity.spinBackgroundIndex = 0;
            }
            if (activity.resetPending) {
                // Hides all 51 buttons in slot order; a null slot throws at that index, the slots
                // after it stay as they were, and the catch logs the exception.
                for (int index = 0; index <= 50; index++) {
                    tracks[index].clearAnimation();
                    tracks[index].setVisibility(View.INVISIBLE);
                }
            }
            switch (activity.spinBackgroundIndex) {
                case 0:
                    activity.mainButton.setBackgroundResource(R.drawable.spin_button_1);
                    break;
                case 1:
                    activity.mainButton.setBackgroundResource(R.drawable.spin_button_2);
                    break;
                case 2:
                    activity.mainButton.setBackgroundResource(R.drawable.spin_button_3);
                    break;
                case 3:
                    activity.mainButton.setBackgroundResource(R.drawable.spin_button_4);
                    break;
                case 4:
                    activity.mainButton.setBackgroundResource(R.drawable.spin_button_5);
                    break;
                case 5:
                    activity.mainButton.setBackgroundResource(R.drawable.spin_button_6);
                    break;
                case 6:
                    activity.mainButton.setBackgroundResource(R.drawable.spin_button_7);
                    break;
            }
            activity.resetPending = false;
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    /**
     * Sets the current background image as wallpaper (home, lock or both on API 24+).
     */
    public static void applyWallpaper(MPA activity) {
        // The display is measured into screenWidth and screenHeight first, because both scaling
        // paths and the size hint read them. With lockTabPosition 0 on API 24 and above, height
        // follows the image's aspect ratio: a 1080×1920 image has ratio 0.5625, so a 720 px wide
        // screen gets 720×1280. Any other tab, or API below 24, stretches the image to the exact
        // screen size.
        int[] backgrounds = activity.backgroundImages;
        try {
            WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            try {
                // If measuring fails, both fields keep their previous values, 0 on a first call;
                // createScaledBitmap rejects a zero size, and the outer catch logs that.
                display.getSize(size);
                activity.screenWidth = size.x;
                activity.screenHeight = size.y;
            } catch (Exception e) {
                Log.e("MPA", String.valueOf(e));
            }
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), backgrounds[activity.currentBackgroundIndex]);
            // Integer dimensions are converted to float before dividing so the ratio keeps its
            // fraction; integer division would turn 1080/1920 into 0.
            float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
            int width = activity.screenWidth;
            int scaledHeight = (int) (width / ratio);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 24) {
                if (lockTabPosition == 0) {
                    activity.wallpaperBitmap = Bitmap.createScaledBitmap(bitmap, width, scaledHeight, true);
                } else {
                    activity.wallpaperBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(),
                            backgrounds[activity.currentBackgroundIndex]), activity.screenWidth, activity.screenHeight, true);
                }
            } else {
                activity.wallpaperBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(activity.getResources(),
                        backgrounds[activity.currentBackgroundIndex]), activity.screenWidth, activity.screenHeight, true);
            }
            // Offset steps of 1.0 on both axes and the screen-size hint are set before any bitmap
            // is applied.
            manager.setWallpaperOffsetSteps(1.0F, 1.0F);
            manager.suggestDesiredDimensions(activity.screenWidth, activity.screenHeight);
            try {
                if (sdk >= 24) {
                    // On API 24 and above, homeTabPosition picks the target, and a value other
                    // than 0, 1 or 2 sets nothing and shows no toast. Below API 24 setBitmap is
                    // used with no target choice.
                    if (homeTabPosition == 0) {
                        WallpaperHelper.setHomeWallpaper(manager, activity.wallpaperBitmap);
                        Toast.makeText(activity, "Wallpaper has been set on home screen!", Toast.LENGTH_SHORT).show();
                    } else if (homeTabPosition == 1) {
                        WallpaperHelper.setLockWallpaper(manager, activity.wallpaperBitmap);
                        Toast.makeText(activity, "Wallpaper has been set on lock screen!", Toast.LENGTH_SHORT).show();
                    } else if (homeTabPosition == 2) {
                        manager.setBitmap(activity.wallpaperBitmap);
                        Toast.makeText(activity, "Wallpaper has been set on both screen!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    manager.setBitmap(activity.wallpaperBitmap);
                    Toast.makeText(activity, "Wallpaper has been set successfully!", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Log.e("MPA", String.valueOf(e));
            }
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    // ============================================================
    //  BUTTON BIND HELPERS
    // ============================================================

    /**
     * Binds the 51 track-list buttons from the layout.
     */
    public final void bindTrackButtons() {
        // Array slots do not follow the id numbers: slots 0 to 9 take texts0 to texts9, slots 10
        // to 19 take chalisa1 to chalisa10, and slots 20 to 50 take texts10 to texts40. An id
        // missing from the layout leaves null in its slot.
        Button[] tracks = trackButtons;
        try {
            tracks[0] = findViewById(R.id.texts0);
            tracks[1] = findViewById(R.id.texts1);
            tracks[2] = findViewById(R.id.texts2);
            tracks[3] = findViewById(R.id.texts3);
            tracks[4] = findViewById(R.id.texts4);
            tracks[5] = findViewById(R.id.texts5);
            tracks[6] = findViewById(R.id.texts6);
            tracks[7] = findViewById(R.id.texts7);
            tracks[8] = findViewById(R.id.texts8);
            tracks[9] = findViewById(R.id.texts9);
            tracks[10] = findViewById(R.id.chalisa1);
            tracks[11] = findViewById(R.id.chalisa2);
            tracks[12] = findViewById(R.id.chalisa3);
            tracks[13] = findViewById(R.id.chalisa4);
            tracks[14] = findViewById(R.id.chalisa5);
            tracks[15] = findViewById(R.id.chalisa6);
            tracks[16] = findViewById(R.id.chalisa7);
            tracks[17] = findViewById(R.id.chalisa8);
            tracks[18] = findViewById(R.id.chalisa9);
            tracks[19] = findViewById(R.id.chalisa10);
            tracks[20] = findViewById(R.id.texts10);
            tracks[21] = findViewById(R.id.texts11);
            tracks[22] = findViewById(R.id.texts12);
            tracks[23] = findViewById(R.id.texts13);
            tracks[24] = findViewById(R.id.texts14);
            tracks[25] = findViewById(R.id.texts15);
            tracks[26] = findViewById(R.id.texts16);
            tracks[27] = findViewById(R.id.texts17);
            tracks[28] = findViewById(R.id.texts18);
            tracks[29] = findViewById(R.id.texts19);
            tracks[30] = findViewById(R.id.texts20);
            tracks[31] = findViewById(R.id.texts21);
            tracks[32] = findViewById(R.id.texts22);
            tracks[33] = findViewById(R.id.texts23);
            tracks[34] = findViewById(R.id.texts24);
            tracks[35] = findViewById(R.id.texts25);
            tracks[36] = findViewById(R.id.texts26);
            tracks[37] = findViewById(R.id.texts27);
            tracks[38] = findViewById(R.id.texts28);
            tracks[39] = findViewById(R.id.texts29);
            tracks[40] = findViewById(R.id.texts30);
            tracks[41] = findViewById(R.id.texts31);
            tracks[42] = findViewById(R.id.texts32);
            tracks[43] = findViewById(R.id.texts33);
            tracks[44] = findViewById(R.id.texts34);
            tracks[45] = findViewById(R.id.texts35);
            tracks[46] = findViewById(R.id.texts36);
            tracks[47] = findViewById(R.id.texts37);
            tracks[48] = findViewById(R.id.texts38);
            tracks[49] = findViewById(R.id.texts39);
            tracks[50] = findViewById(R.id.texts40);
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    // ============================================================
    //  SAVING TRACKS AS TONES
    //  The first 1/N of the current track is copied to external
    //  files and registered in MediaStore as the default tone.
    // ============================================================

    public final boolean saveRingtone() {
        // Returns false when reading the track, writing the local copy or copying into MediaStore
        // fails, or on a NullPointerException during setup. Below API 29 the app's file path is
        // registered and made the default, and true is returned whether or not a row was inserted.
        // From API 29 a new MediaStore entry is created, filled with the file's bytes and then
        // made the default. Setting the default needs system-settings write access, and a failure
        // there is only logged.
        String[] names = trackNames;
        File file;
        ContentResolver resolver;
        Uri uri;
        try {
            InputStream input = getBaseContext().getResources().openRawResource(trackRawIds[currentTrack]);
            byte[] buffer;
            try {
                // Only the first available()/N bytes are kept, using integer division: for Shri
                // Hanuman Chalisa at index 11 the divisor is 9, so a reported 4,500,005 bytes
                // gives a 500,000-byte buffer.
                buffer = new byte[input.available() / trackSizeDivisors[currentTrack]];
                input.read(buffer);
                input.close();
            } catch (IOException e) {
                return false;
            }
            String fileName = names[currentTrack] + ".mp3";
            // The copy goes in the app's own external Ringtones directory and is overwritten on
            // each save; the file name is the English track name plus .mp3, for example Shri
            // Hanuman Chalisa.mp3.
            File target = new File(getExternalFilesDir(Environment.DIRECTORY_RINGTONES), fileName);
            String path = target.getPath();
            try {
                if (!target.exists()) {
                    target.createNewFile();
                }
                FileOutputStream output = new FileOutputStream(path);
                output.write(buffer);
                output.flush();
                output.close();
            } catch (IOException e) {
                return false;
            }
            // Asks the media scanner to index the new file, passing its plain path as the Uri.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
            file = new File(path);
            resolver = getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            int sdk = Build.VERSION.SDK_INT;
            // From API 29 the row is described by name, MIME type and relative path, and
            // MediaStore places the file. Below that, the DATA column points at the app's own
            // file, and the row is also marked as not music.
            if (sdk >= 29) {
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES);
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            } else {
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, fileName);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            }
            if (sdk < 29) {
                // Any earlier row for the same absolute path is deleted before inserting, so a
                // repeated save of one track replaces its previous entry.
                Uri oldUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (oldUri != null) {
                    resolver.delete(oldUri, MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath() + "\"", null);
                }
                Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (newUri != null) {
                    Uri inserted = resolver.insert(newUri, values);
                    try {
                        // The new row becomes the default ringtone and is mirrored into
                        // Settings.System.RINGTONE; a null insert result still reaches
                        // RingtoneManager, but the Settings write is skipped.
                        RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(),
                                RingtoneManager.TYPE_RINGTONE, inserted);
                        if (inserted != null) {
                            Settings.System.putString(resolver, Settings.System.RINGTONE, inserted.toString());
                        }
                    } catch (Throwable e) {
                        Log.e("MPA", String.valueOf(e));
                    }
                }
                return true;
            }
            // On API 29 only, earlier rows whose TITLE equals the bare track name, without .mp3,
            // are deleted first; later releases skip this delete.
            if (sdk == 29) {
                resolver.delete(MediaStore.Audio.Media.getContentUri("external_primary"),
                        MediaStore.MediaColumns.TITLE + " = \"" + names[currentTrack] + "\"", null);
            }
            uri = resolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values);
            // A null uri means MediaStore created no entry; the method still reports success but
            // sets no default.
            if (uri == null) {
                return true;
            }
        } catch (NullPointerException e) {
            return false;
        }
        // Copies the local file into the MediaStore entry in one read of file.length() bytes; an
        // IO failure returns false before any default is set.
        try (OutputStream output = resolver.openOutputStream(uri)) {
            int size = (int) file.length();
            byte[] data = new byte[size];
            try {
                BufferedInputStream input = new BufferedInputStream(new FileInputStream(file.getAbsolutePath()));
                input.read(data, 0, size);
                input.close();
                output.write(data);
                output.close();
                output.flush();
            } catch (IOException e) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            // The same uri becomes the default ringtone through RingtoneManager and is also
            // written to Settings.System.RINGTONE.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, uri);
            Settings.System.putString(resolver, Settings.System.RINGTONE, uri.toString());
        } catch (Throwable e) {
            Log.e("MPA", String.valueOf(e));
        }
        return true;
    }

    /**
     * Follows the same sequence as saveRingtone, using the Alarms directory, IS_ALARM, TYPE_ALARM
     * and Settings.System.ALARM_ALERT. It is static, takes the activity as a parameter and reads
     * the static currentTrack. Unlike saveRingtone, its values below API 29 do not set IS_MUSIC.
     */
    public static boolean saveAlarmSound(MPA activity) {
        String[] names = activity.trackNames;
        File file;
        ContentResolver resolver;
        Uri uri;
        try {
            InputStream input = activity.getBaseContext().getResources().openRawResource(activity.trackRawIds[currentTrack]);
            byte[] buffer;
            try {
                // For example, Maa Mahakaali Chalisa at index 3 has divisor 14, so a reported
                // 7,000,000 bytes keeps 500,000.
                buffer = new byte[input.available() / activity.trackSizeDivisors[currentTrack]];
                input.read(buffer);
                input.close();
            } catch (IOException e) {
                return false;
            }
            String fileName = names[currentTrack] + ".mp3";
            // Saved under the app's external Alarms directory, so an alarm copy and a ringtone
            // copy of one track are separate files with the same name.
            File target = new File(activity.getExternalFilesDir(Environment.DIRECTORY_ALARMS), fileName);
            String path = target.getPath();
            try {
                if (!target.exists()) {
                    target.createNewFile();
                }
                FileOutputStream output = new FileOutputStream(path);
                output.write(buffer);
                output.flush();
                output.close();
            } catch (IOException e) {
                return false;
            }
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
            file = new File(path);
            resolver = activity.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_ALARMS);
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
            } else {
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, fileName);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.IS_ALARM, true);
            }
            // Below API 29 this replaces the row for this absolute path and sets it as the default
            // alarm, then returns true whether or not a row was inserted.
            if (sdk < 29) {
                Uri oldUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (oldUri != null) {
                    resolver.delete(oldUri, MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath() + "\"", null);
                }
                Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (newUri != null) {
                    Uri inserted = resolver.insert(newUri, values);
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(),
                                RingtoneManager.TYPE_ALARM, inserted);
                        if (inserted != null) {
                            Settings.System.putString(resolver, Settings.System.ALARM_ALERT, inserted.toString());
                        }
                    } catch (Throwable e) {
                        Log.e("MPA", String.valueOf(e));
                    }
                }
                return true;
            }
            // On API 29 only, earlier rows titled with the bare track name are deleted before the
            // insert.
            if (sdk == 29) {
                resolver.delete(MediaStore.Audio.Media.getContentUri("external_primary"),
                        MediaStore.MediaColumns.TITLE + " = \"" + names[currentTrack] + "\"", null);
            }
            uri = resolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values);
            if (uri == null) {
                return true;
            }
        } catch (NullPointerException e) {
            return false;
        }
        // Copies the local file into the new alarm entry; any read or write failure returns false,
        // and no default is set.
        try (OutputStream output = resolver.openOutputStream(uri)) {
            int size = (int) file.length();
            byte[] data = new byte[size];
            try {
                BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
                input.read(data, 0, size);
                input.close();
                output.write(data);
                output.close();
                output.flush();
            } catch (IOException e) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            // Sets the default alarm and mirrors it into ALARM_ALERT; errors such as missing
            // write-settings access are logged, and true is still returned.
            RingtoneManager.setActualDefaultRingtoneUri(activity.getApplicationContext(), RingtoneManager.TYPE_ALARM, uri);
            Settings.System.putString(resolver, Settings.System.ALARM_ALERT, uri.toString());
        } catch (Throwable e) {
            Log.e("MPA", String.valueOf(e));
        }
        return true;
    }

    /**
     * Follows the same sequence as saveRingtone, using the Notifications directory,
     * IS_NOTIFICATION, TYPE_NOTIFICATION and Settings.System.NOTIFICATION_SOUND. Here
     * RingtoneManager receives the activity itself rather than its application context.
     */
    public static boolean saveNotificationSound(MPA activity) {
        String[] names = activity.trackNames;
        File file;
        ContentResolver resolver;
        Uri uri;
        try {
            InputStream input = activity.getBaseContext().getResources().openRawResource(activity.trackRawIds[currentTrack]);
            byte[] buffer;
            try {
                // For example, Shri Shiva Chalisa at index 16 has divisor 10, so a reported
                // 3,000,000 bytes keeps 300,000.
                buffer = new byte[input.available() / activity.trackSizeDivisors[currentTrack]];
                input.read(buffer);
                input.close();
            } catch (IOException e) {
                return false;
            }
            String fileName = names[currentTrack] + ".mp3";
            // Saved under the app's external Notifications directory, separate from the ringtone
            // and alarm copies of the same track.
            File target = new File(activity.getExternalFilesDir(Environment.DIRECTORY_NOTIFICATIONS), fileName);
            String path = target.getPath();
            try {
                if (!target.exists()) {
                    target.createNewFile();
                }
                FileOutputStream output = new FileOutputStream(path);
                output.write(buffer);
                output.flush();
                output.close();
            } catch (IOException e) {
                return false;
            }
            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
            file = new File(path);
            resolver = activity.getApplicationContext().getContentResolver();
            ContentValues values = new ContentValues();
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_NOTIFICATIONS);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            } else {
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.MediaColumns.TITLE, fileName);
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            }
            // Below API 29 this replaces the row for this path and sets it as the default
            // notification sound, returning true even when no row was inserted.
            if (sdk < 29) {
                Uri oldUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (oldUri != null) {
                    resolver.delete(oldUri, MediaStore.MediaColumns.DATA + "=\"" + file.getAbsolutePath() + "\"", null);
                }
                Uri newUri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
                if (newUri != null) {
                    Uri inserted = resolver.insert(newUri, values);
                    try {
                        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, inserted);
                        if (inserted != null) {
                            Settings.System.putString(resolver, Settings.System.NOTIFICATION_SOUND, inserted.toString());
                        }
                    } catch (Throwable e) {
                        Log.e("MPA", String.valueOf(e));
                    }
                }
                return true;
            }
            if (sdk == 29) {
                resolver.delete(MediaStore.Audio.Media.getContentUri("external_primary"),
                        MediaStore.MediaColumns.TITLE + " = \"" + names[currentTrack] + "\"", null);
            }
            // From API 29 a fresh entry is inserted under the Notifications relative path; a null
            // result returns true without setting a default.
            uri = resolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values);
            if (uri == null) {
                return true;
            }
        } catch (NullPointerException e) {
            return false;
        }
        try (OutputStream output = resolver.openOutputStream(uri)) {
            int size = (int) file.length();
            byte[] data = new byte[size];
            try {
                BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
                input.read(data, 0, size);
                input.close();
                output.write(data);
                output.close();
                output.flush();
            } catch (IOException e) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            // Sets the default notification sound and mirrors it into NOTIFICATION_SOUND; failures
            // are logged, and true is still returned.
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, uri);
            Settings.System.putString(resolver, Settings.System.NOTIFICATION_SOUND, uri.toString());
        } catch (Throwable e) {
            Log.e("MPA", String.valueOf(e));
        }
        return true;
    }

    // ============================================================
    //  ACTIVITY RESULTS
    // ============================================================

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent pickedContent) {
        // Handles two request codes: 2 after the write-settings screen from requestWriteSettings,
        // and 3 with a picked contact in the result Intent's data. For 3 with RESULT_OK it copies
        // the first part of the current track as saveRingtone does and registers it without making
        // it the device default. It then assigns the entry to the contact, closes the message
        // dialog and resumes the banner and music. An early return on an IO or contact error skips
        // those closing steps.
        String contactLookupId;
        ContentValues cValues;
        Uri ringtone_uri = null;
        Cursor loadedCursor;
        String selValue;

        try {
            super.onActivityResult(requestCode, resultCode, pickedContent);
            if (requestCode == 2) {
                // Only a toast is shown; the action that needed write access is not repeated, so
                // the user has to tap again.
                if (Settings.System.canWrite(this)) {
                    Toast.makeText(this, "System settings changed, " +
                            "Please click again for use it!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Please enable system settings for " +
                            "use it!", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 3) {
                if (resultCode == RESULT_OK) {
                    // A contact was picked: save the track as ringtone and assign it
                    InputStream inputReader = getBaseContext().getResources()
                            .openRawResource(trackRawIds[currentTrack]);
                    String directory_string;
                    String fileName;
                    byte[] buffer;
                    ContentResolver contentResolver;
                    File mp3File;
                    try {
                        // Same 1/N rule as the other savers: Maa Durga Chalisa at index 0 has
                        // divisor 9, so a reported 900,000 bytes keeps 100,000.
                        int max = inputReader.available() / trackSizeDivisors[currentTrack];
                        buffer = new byte[max];
                        inputReader.read(buffer);
                        inputReader.close();
                    } catch (IOException e) {
                        return;
                    }

                    fileName = trackNames[currentTrack] + ".mp3"; // e.g. "Maa Durga Chalisa.mp3"
                    // Uses the same Ringtones file as saveRingtone, so saving for a contact
                    // overwrites any ringtone copy of the same track.
                    mp3File = new File(getExternalFilesDir(Environment.DIRECTORY_RINGTONES), fileName);
                    directory_string = mp3File.getPath();

                    try {
                        try {
                            if (!mp3File.exists()) {
                                mp3File.createNewFile();
                            }

                            FileOutputStream fileOutputStream = new FileOutputStream(directory_string);
                            fileOutputStream.write(buffer);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (FileNotFoundException e) {
                            return;
                        }

                    } catch (IOException e) {
                        return;
                    }

                    sendBroadcast(new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(directory_string)));

                    mp3File = new File(directory_string);
                    contentResolver = getApplicationContext().getContentResolver();
                    cValues = new ContentValues();
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Android 10 (API 29) or a more recent operating system (& Scoped Storage)
                        cValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        cValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        cValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_RINGTONES);
                        cValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    } else {
                        // Android 9 (API 28) or below operating system
                        cValues.put(MediaStore.MediaColumns.DATA, mp3File.getAbsolutePath());
                        cValues.put(MediaStore.MediaColumns.TITLE, fileName);
                        cValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                        cValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
                        cValues.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    }

                    // Neither branch sets a device default here; ringtone_uri is kept only for the
                    // contact update below.
                    if (Build.VERSION.SDK_INT < 29) {
                        // Android 9 (API 28) or below operating system
                        Uri uri = MediaStore.Audio.Media.getContentUriForPath(mp3File.getAbsolutePath());
                        if (uri != null) {
                            contentResolver.delete(uri, MediaStore.MediaColumns.DATA + "=\"" +
                                    mp3File.getAbsolutePath() + "\"", null);
                        }
                        Uri newUri = MediaStore.Audio.Media
                                .getContentUriForPath(mp3File.getAbsolutePath());
                        if (null != newUri) {
                            ringtone_uri = contentResolver.insert(newUri, cValues);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT == 29) {
                            // Android 10 (API 29)
                            contentResolver.delete(MediaStore.Audio.Media
                                            .getContentUri("external_primary"),
                                    MediaStore.MediaColumns.TITLE + " = \"" +
                                            trackNames[currentTrack] + "\"", null);
                        }
                        ringtone_uri = contentResolver.insert(MediaStore.Audio.Media
                                .getContentUri("external_primary"), cValues);
                    }

                    // If MediaStore gave no entry, the copy is skipped, and the contact is still
                    // updated, only without a CUSTOM_RINGTONE value.
                    if (null != ringtone_uri) {
                        // Copy failures here are logged or ignored and do not stop the contact
                        // assignment.
                        try (OutputStream os = contentResolver.openOutputStream(ringtone_uri)) {
                            int size = (int) mp3File.length();
                            byte[] buf_ringtone = new byte[size];
                            try {
                                BufferedInputStream bufferedInputStream = new BufferedInputStream(
                                        new FileInputStream(mp3File));
                                bufferedInputStream.read(buf_ringtone, 0, size);
                                bufferedInputStream.close();
                                os.write(buf_ringtone);
                                os.close();
                                os.flush();
                            } catch (IOException e) {
                                Log.e("MPA", String.valueOf(e));
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    try {
                        // The last segment of the picked URI is stored as raw_contact_id, and the
                        // cursor's _ID builds the Contacts URI that is updated. A null cursor
                        // leads to a NullPointerException at getColumnIndexOrThrow, which the
                        // catch turns into an early return.
                        Uri contactUri = pickedContent.getData();
                        contactLookupId = contactUri.getLastPathSegment();
                        String[] contactTable = new String[]{ContactsContract.Contacts._ID,
                                ContactsContract.Contacts.DISPLAY_NAME,
                                ContactsContract.Contacts.HAS_PHONE_NUMBER};
                        loadedCursor = contentResolver.query(contactUri, contactTable,
                                null, null, null);
                        if (null != loadedCursor) {
                            loadedCursor.moveToFirst();
                        }
                        String ID = null;
                        if (null != loadedCursor) {
                            int idStr = loadedCursor.getColumnIndexOrThrow(
                                    ContactsContract.Contacts._ID);
                            ID = loadedCursor.getString(idStr);
                        }
                        int nameStr = loadedCursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts.DISPLAY_NAME);
                        selValue = loadedCursor.getString(nameStr);
                        Uri uriContact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, ID);
                        loadedCursor.close();
                        ContentValues contactFileIdValue = new ContentValues();
                        contactFileIdValue.put("raw_contact_id", contactLookupId);

                        if (null != ringtone_uri) {
                            contactFileIdValue.put(ContactsContract.CommonDataKinds.Phone.CUSTOM_RINGTONE, ringtone_uri.toString());
                        }
                        contentResolver.update(uriContact, contactFileIdValue, null, null);
                        // The toast names the contact by the DISPLAY_NAME read from the cursor.
                        String text = "Ringtone assigned to: " + selValue;
                        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        Log.e("MPA", String.valueOf(e));
                        return;
                    }

                    // A null messageDialog throws here, and the outer catch then skips the banner
                    // and player resumes.
                    messageDialog.dismiss();

                    if (bannerAdView != null) {
                        bannerAdView.resume();
                    }

                    // Music restarts according to the flags resumePlayers reads, not according to
                    // which players pauseAllPlayers actually paused.
                    resumePlayers();
                }
            }
        } catch (NullPointerException nullPointerException) {
            Log.e("MPA", String.valueOf(nullPointerException));
        } catch (Exception e) {
            Log.e("MPA", String.valueOf(e));
        }
    }

    // ============================================================
    //  PERMISSION RESULTS
    // ============================================================

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 covers a multi-permission request. A denied permission whose rationale is
        // no longer offered counts as permanently denied and brings up the permission dialog once
        // after the loop, while each other denial shows a toast. With nothing denied, including an
        // empty result array, it goes on to requestWriteSettings. Request code 4 is the
        // READ_PHONE_STATE request from onCreate.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            boolean permanentlyDenied = false;
            boolean allGranted = true;
            for (int index = 0; index < grantResults.length; index++) {
                if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                    // A false rationale after a denial is taken to mean the user chose not to be
                    // asked again.
                    if (!shouldShowRequestPermissionRationale(permissions[index])) {
                        allGranted = false;
                        permanentlyDenied = true;
                    } else {
                        Toast.makeText(this, "Permission denied, Please accept all permission for use it!", Toast.LENGTH_LONG).show();
                        allGranted = false;
                    }
                }
            }
            if (permanentlyDenied) {
                try {
                    if (Build.VERSION.SDK_INT >= 36) {
                        permissionDialog = new Dialog(this, R.style.full_screen_dialog);
                    } else {
                        permissionDialog = new Dialog(this, R.style.full_screen_dialog_custom);
                    }
                    permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    permissionDialog.setContentView(R.layout.dialog_permission);
                    permissionDialog.setTitle("");
                    permissionDialog.setCanceledOnTouchOutside(true);
                    permissionDialog.setCancelable(true);
                    permissionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    permissionDialog.show();
                    // The close and open-settings buttons use actions 18 and 19, and unlike the
                    // other dialogs this one can also be cancelled by back or an outside touch.
                    permissionDialog.findViewById(R.id.img_dialog_close).setOnClickListener(new PlayerClickListener(this, 18));
                    permissionDialog.findViewById(R.id.btn_open_settings).setOnClickListener(new PlayerClickListener(this, 19));
                } catch (NullPointerException e) {
                    Log.e("MPA", String.valueOf(e));
                }
            }
            if (allGranted) {
                requestWriteSettings();
            }
        } else if (requestCode == 4 && grantResults.length > 0) {
            // On a grant, the first-run dialog appears only on the first run: RanBefore is written
            // before the dialog shows, so later results find it set.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences firstRunPreferences = getPreferences(MODE_PRIVATE);
                boolean ranBefore = firstRunPreferences.getBoolean("RanBefore", false);
                if (!ranBefore) {
                    SharedPreferences.Editor editor = firstRunPreferences.edit();
                    editor.putBoolean("RanBefore", true);
                    editor.apply();
                }
                if (!ranBefore) {
                    showFirstRunDialog();
                }
            }
            // A denial with no rationale shows the phone-permission dialog only while
            // neverAskAgain is true. A denial with a rationale shows a toast and still runs the
            // first-run check, so the first-run dialog appears whether the permission was granted
            // or not, except after a permanent denial.
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    if (neverAskAgain) {
                        try {
                            if (Build.VERSION.SDK_INT >= 36) {
                                permissionDialog = new Dialog(this, R.style.full_screen_dialog);
                            } else {
                                permissionDialog = new Dialog(this, R.style.full_screen_dialog_custom);
                            }
                            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            permissionDialog.setContentView(R.layout.dialog_phone_permission);
                            permissionDialog.setTitle("");
                            permissionDialog.setCanceledOnTouchOutside(true);
                            permissionDialog.setCancelable(true);
                            permissionDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                            permissionDialog.show();
                            // The close, don't-ask-again and open-settings buttons use actions 20,
                            // 21 and 23.
                            permissionDialog.findViewById(R.id.img_dialog_close).setOnClickListener(new PlayerClickListener(this, 20));
                            permissionDialog.findViewById(R.id.btn_dont_ask_again).setOnClickListener(new PlayerClickListener(this, 21));
                            permissionDialog.findViewById(R.id.btn_open_settings).setOnClickListener(new PlayerClickListener(this, 23));
                        } catch (NullPointerException e) {
                            Log.e("MPA", String.valueOf(e));
                        }
                    }
                } else {
                    Toast.makeText(this, "Please allow permission if you want to pause music during phone call!", Toast.LENGTH_LONG)
                            .show();
                    // Same RanBefore check as in the granted branch, so the first-run dialog
                    // appears at most once whichever branch runs first.
                    SharedPreferences firstRunPreferences = getPreferences(MODE_PRIVATE);
                    boolean ranBefore = firstRunPreferences.getBoolean("RanBefore", false);
                    if (!ranBefore) {
                        SharedPreferences.Editor editor = firstRunPreferences.edit();
                        editor.putBoolean("RanBefore", true);
                        editor.apply();
                    }
                    if (!ranBefore) {
                        showFirstRunDialog();
                    }
                }
            }
        }
    }

}
