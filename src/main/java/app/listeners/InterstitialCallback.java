/*
 * Handles the end of the Google interstitial shown from MA. Dismissal and show failure take the
 * same path, so the tapped item opens whether or not the ad appeared.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;

import com.dalbeza.chalisasangrah.ALA2;
import com.dalbeza.chalisasangrah.MA;
import com.dalbeza.chalisasangrah.MPA;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import compat.ActivityCompatHelper;

// Opens the tapped item once the interstitial is gone: kind 0 opens MPA, kind 1 opens ALA2.
public final class InterstitialCallback extends FullScreenContentCallback {
    public final MA activity;
    public final int kind;

    public InterstitialCallback(MA activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        openItem();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        openItem();
    }

    private void openItem() {
        // A shown interstitial is used up.
        activity.interstitialAd = null;
        activity.startActivity(new Intent(activity, kind == 0 ? MPA.class : ALA2.class));
        // From API 34, the transition goes through ActivityCompatHelper's
        // overrideActivityTransition wrapper. Older versions call the deprecated
        // overridePendingTransition with raw animation resource ids.
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityCompatHelper.applyOpenTransition(activity);
        } else {
            activity.overridePendingTransition(2130772022, 2130772021);
        }
    }
}
