/*
 * Receives native ads loaded for ALA2. Each new ad replaces the stored one and makes ALA2's native
 * ad container visible.
 */
package app.listeners;

import android.view.View;

import com.dalbeza.chalisasangrah.ALA2;
import com.google.android.gms.ads.nativead.NativeAd;

// Keeps ALA2's loaded native ad, replacing and destroying the previous one.
public final class AltNativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final ALA2 activity;

    public AltNativeAdLoadListener(ALA2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The old ad is destroyed before its reference is replaced, so it releases its resources.
        // On the first load there is nothing to destroy.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
