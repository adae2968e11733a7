// Stand-in for Google Mobile Ads BaseAdView (not served here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner slot: with a network its loads succeed with an empty ad, without one they fail. */
public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    /**
     * Can be set again here, while the SDK's AdView throws when the ad unit ID is set a second
     * time.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports the result to the ad listener on the next turn of the main looper. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        boolean online = MobileAds.hasNetwork(getContext());
        MobileAds.post(() -> {
            AdListener listener = adListener;
            if (destroyed || listener == null) {
                return;
            }
            // Any network gives success here, while the SDK's loads can also fail for no fill.
            if (online) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(MobileAds.noNetworkError());
            }
        });
    }

    // An empty ad runs nothing that could be paused or resumed.
    public void pause() {
    }

    public void resume() {
    }

    /** Drops the listener; results of earlier loads are no longer reported. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
