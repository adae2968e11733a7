// Stand-in for Google Mobile Ads AdLoader (not served here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads: with a network an empty ad, without one a LoadAdError. */
public class AdLoader {
    private final Context context;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Context context, NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.context = context;
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /** Reports the result on the next turn of the main looper. */
    public void loadAd(AdRequest request) {
        boolean online = MobileAds.hasNetwork(context);
        MobileAds.post(() -> {
            if (online) {
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd());
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(MobileAds.noNetworkError());
            }
        });
    }

    public static class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The ad unit ID is dropped here, while the SDK's loader requests ads for that unit.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(context, nativeListener, adListener);
        }
    }
}
