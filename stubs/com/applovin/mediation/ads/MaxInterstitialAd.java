// Stand-in for AppLovin MaxInterstitialAd (not served here): only the members this app calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * An empty full-screen ad: with a network a load makes it ready; showing it displays it and hides
 * it again on the next turn of the main looper, so a listener set right after showAd hears that.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Reports the result on the next turn of the main looper. */
    public void loadAd() {
        boolean online = AppLovinSdk.isNetworkAvailable();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (online) {
                ready = true;
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            } else if (listener != null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-1009, "No network connection."));
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, new MaxError(-23, "The ad is not ready to be shown."));
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        });
    }
}
