// Stand-in for AppLovin AppLovinSdk (not served here): only the members this app calls.
package com.applovin.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/** One SDK per application; it keeps the application context for the ads' network checks. */
public final class AppLovinSdk {
    private static AppLovinSdk instance;

    private final Context context;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new AppLovinSdk(app);
        }
        return instance;
    }

    /** Reports success on the next turn of the main looper. */
    public void initialize(AppLovinSdkInitializationConfiguration configuration, SdkInitializationListener listener) {
        // Ignores the configuration and always reports success, while AppLovin's SDK initializes
        // with the given SDK key.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** Whether the kept context has an active, available network; false before getInstance. */
    public static synchronized boolean isNetworkAvailable() {
        if (instance == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) instance.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isAvailable();
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
