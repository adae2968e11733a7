/*
 * Holds MA's latest native ad. Unlike the ALA and ALA2 listeners, it makes no container visible.
 */
package listeners;

import com.dalbeza.chalisasangrah.MA;
import com.google.android.gms.ads.nativead.NativeAd;

// Keeps the main screen's native ad, destroying the one it replaces.
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MA activity;

    public NativeAdListener(MA activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // The replaced ad is destroyed first. When none is stored yet, this step is skipped.
        if (activity.nativeAd != null) {
            activity.nativeAd.destroy();
        }
        activity.nativeAd = ad;
    }
}
