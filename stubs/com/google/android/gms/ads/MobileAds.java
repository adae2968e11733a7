// Stand-in for Google Mobile Ads MobileAds (not served here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /**
     * Ignores the context and completes on the next main-looper turn with an empty status.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Runs task on the next turn of the main looper, where results are delivered. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Ads load only with an active network that is available. */
    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isAvailable();
    }

    /**
     * This helper, post and hasNetwork exist only in this stub, not in the SDK's MobileAds.
     */
    public static LoadAdError noNetworkError() {
        return new LoadAdError(2, "No network connection.", DOMAIN);
    }
}
