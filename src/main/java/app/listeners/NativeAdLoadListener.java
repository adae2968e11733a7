/*
 * Receives native ads loaded for ALA. Each new ad replaces the stored one and makes ALA's native
 * ad container visible.
 */
package app.listeners;

import android.view.View;

import com.dalbeza.chalisasangrah.ALA;
import com.google.android.gms.ads.nativead.NativeAd;

// Keeps ALA's loaded native ad, replacing and destroying the previous one.
public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final ALA activity;

    public NativeAdLoadListener(ALA activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Destroying the previous ad before overwriting the field releases it. The first load
        // finds null and skips this step.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }
}
