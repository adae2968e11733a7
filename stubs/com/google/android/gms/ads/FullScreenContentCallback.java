// Stand-in for Google Mobile Ads FullScreenContentCallback (not served here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's click and impression callbacks.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
