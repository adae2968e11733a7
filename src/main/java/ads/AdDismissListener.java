/*
 * Reacts only to the end of the player screen's MAX interstitial. Hiding the ad and failing to
 * display it both clear MPA.interstitialAd and open the menu dialog. Load, display and click
 * events are ignored, and kind is stored but never read here.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.dalbeza.chalisasangrah.MPA;

// Once the shown interstitial is gone (or could not be shown), the player's menu dialog opens.
public final class AdDismissListener implements MaxAdListener {
    public final MPA activity;
    public final int kind;

    public AdDismissListener(MPA activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The used ad's reference is dropped before the dialog opens, so the menu appears on either
     * end path without keeping the old ad.
     */
    private void openMenu() {
        activity.interstitialAd = null;
        activity.showMenuDialog();
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        openMenu();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        openMenu();
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }
}
