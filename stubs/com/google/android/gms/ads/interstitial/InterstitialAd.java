// Stand-in for Google Mobile Ads InterstitialAd (not served here): only the members this app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;

/**
 * An empty full-screen ad. Results come on the next turn of the main looper, so a callback set
 * right after show() still hears of it.
 */
public class InterstitialAd {
    private static final String DOMAIN = "com.google.android.gms.ads";

    private FullScreenContentCallback callback;
    private boolean shown;

    /**
     * The SDK's InterstitialAd is abstract, while this class is concrete with a private
     * constructor.
     */
    private InterstitialAd() {
    }

    /** With a network the callback gets an empty ad; without one, a LoadAdError. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        boolean online = MobileAds.hasNetwork(context);
        MobileAds.post(() -> {
            if (online) {
                loadCallback.onAdLoaded(new InterstitialAd());
            } else {
                loadCallback.onAdFailedToLoad(MobileAds.noNetworkError());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The ad shows and is dismissed at once; an ad shows only once. */
    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        MobileAds.post(() -> {
            FullScreenContentCallback current = callback;
            if (current == null) {
                return;
            }
            if (again) {
                current.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
            } else {
                current.onAdShowedFullScreenContent();
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
