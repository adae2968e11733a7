// Stand-in for Google Mobile Ads NativeAd (not served here): only the members this app calls.
package com.google.android.gms.ads.nativead;

/** An empty native ad. */
public class NativeAd {
    // An empty ad holds nothing to release.
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
