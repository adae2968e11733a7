/*
 * Stores the result of loading MA's Google interstitial. Success keeps the ad on
 * MA.interstitialAd, and failure clears that field.
 */
package listeners;

import com.dalbeza.chalisasangrah.MA;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// Keeps the main screen's interstitial once loaded; a failed load leaves none.
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final MA activity;

    public InterstitialLoadListener(MA activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field on failure means no stale ad from an earlier load stays behind.
        activity.interstitialAd = null;
    }
}
