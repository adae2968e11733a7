/*
 * Handles the platform back gesture (API 33 and later) for five screens, chosen by kind: 0 is ALA,
 * 1 is ALA2, 2 is AnA, 3 is MPA, and any other value is MnA. Each branch casts activity to its
 * screen type, so kind must match the activity passed in; otherwise a ClassCastException is
 * thrown, and only the MPA receiver step is wrapped in try. Every branch first runs that screen's
 * back logic and then applies the screen's close transition through ActivityCompatHelper.
 */
package app.listeners;

import android.app.Activity;
import android.util.Log;
import android.window.OnBackInvokedCallback;

import com.dalbeza.chalisasangrah.ALA;
import com.dalbeza.chalisasangrah.ALA2;
import com.dalbeza.chalisasangrah.AnA;
import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.MnA;
import com.google.android.gms.ads.BaseAdView;

import compat.ActivityCompatHelper;

public final class BackCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Activity activity;

    public BackCallback(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onBackInvoked() {
        switch (kind) {
            case 0:
                ALA ala = (ALA) activity;
                int normalTextSize = ALA.normalTextSize;
                ala.stopAutoScroll();
                // The static flag is also cleared here, so the next ALA click sees scrolling as
                // off.
                ALA.autoScrolling = false;
                ALA.onBackAction((ALA) activity);
                ActivityCompatHelper.applyAlaCloseTransition((ALA) activity);
                return;
            case 1:
                ALA2.onBackAction((ALA2) activity);
                ActivityCompatHelper.applyAla2CloseTransition((ALA2) activity);
                return;
            case 2:
                AnA.performBackPressed((AnA) activity);
                ActivityCompatHelper.applyAnACloseTransition((AnA) activity);
                return;
            case 3:
                // MPA: stop ads, players, handlers and the receiver before going back
                Integer token = 0;
                // The banner is paused, preferences are saved and players are stopped before the
                // handlers are cleared.
                BaseAdView bannerAdView = ((MPA) activity).bannerAdView;
                if (bannerAdView != null) {
                    bannerAdView.pause();
                }
                ((MPA) activity).savePreferences();
                ((MPA) activity).stopAllPlayers();

                MPA activity3 = (MPA) activity;
                // Each handler first loses its own task. Then removeCallbacksAndMessages(token)
                // drops only messages whose obj is that non-null token; unlike a null token, it
                // does not clear every message on the handler.
                activity3.uiHandler.removeCallbacks(activity3.progressTask);
                ((MPA) activity).uiHandler.removeCallbacksAndMessages(token);

                MPA activity4 = (MPA) activity;
                activity4.resumeHandler.removeCallbacks(activity4.resumeTask);
                ((MPA) activity).resumeHandler.removeCallbacksAndMessages(token);

                MPA activity5 = (MPA) activity;
                activity5.restoreHandler.removeCallbacks(activity5.restoreTask);
                ((MPA) activity).restoreHandler.removeCallbacksAndMessages(token);

                try {
                    MPA activity6 = (MPA) activity;
                    // The receiver is unregistered only when telephonyManager is set. An
                    // unregistration failure is logged under MPA, and the back step still
                    // completes.
                    if (activity6.telephonyManager != null) {
                        activity6.unregisterReceiver(((MPA) activity).phoneStateReceiver);
                    }
                } catch (Exception e) {
                    Log.e("MPA", String.valueOf(e));
                }

                // This runs after all the cleanup, so the screen goes back only once its ads,
                // players, handlers and receiver are stopped.
                MPA.callSuperOnBackPressed((MPA) activity);
                ActivityCompatHelper.applyMpaCloseTransition((MPA) activity);
                return;
            default:
                MnA.performBackPressed((MnA) activity);
                ActivityCompatHelper.applyMnACloseTransition((MnA) activity);
                return;
        }
    }
}
