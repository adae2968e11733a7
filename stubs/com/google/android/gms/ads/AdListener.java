// Stand-in for Google Mobile Ads AdListener (not served here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click, open, close and impression callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
