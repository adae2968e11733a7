/*
 * Binds one list row's image and title, and turns a tap into navigation from the MA screen. A tap
 * records the position and the running tap count in MA statics. It then either shows a loaded
 * interstitial or starts the target screen. Any failure after the casts is logged under MA and
 * leaves the tap with no further effect.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbeza.chalisasangrah.ALA2;
import com.dalbeza.chalisasangrah.MA;
import com.dalbeza.chalisasangrah.MPA;
import com.dalbeza.chalisasangrah.R;

import callbacks.CallbackHolder;
import compat.ActivityCompatHelper;

// ---------------------------------------------------------------------------
// ViewHolder for a list item. A click shows a loaded interstitial ad first,
// otherwise it opens MPA or ALA2 directly.
// ---------------------------------------------------------------------------

public final class ChalisaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView image;
    public final TextView title;

    public ChalisaViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.item_img);
        title = itemView.findViewById(R.id.item_txt);
        // The holder handles taps on the whole row, so onClick reads the position at click time
        // rather than at bind time.
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        CallbackHolder bridge = ChalisaAdapter.bridge;
        // For a row that is no longer bound this is RecyclerView.NO_POSITION (-1), which is at
        // most 18 and so takes the MPA branch.
        int position = getAbsoluteAdapterPosition();
        // The bridge's callback must be an AutoScrollRunnable whose activity is an ActivityHolder.
        // Any other setup throws ClassCastException here, outside the try blocks.
        ActivityHolder holder = (ActivityHolder) ((AutoScrollRunnable) bridge.callback).activity;

        MA.selectedPosition = position;
        // A static counter that only grows here; it feeds the load condition below.
        MA.interstitialCount++;

        // Items up to index 18 open MPA; items beyond open ALA2
        if (MA.selectedPosition <= 18) {
            MA activity = holder.activity;
            try {
                if (activity.adView != null) {
                    activity.adView.pause();
                }
                // When an ad is ready, the screen is not started in this branch. The
                // InterstitialCallback gets kind 0 here and kind 1 in the ALA2 branch, matching
                // the screen the row would open.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                    activity.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(activity, 0));
                } else {
                    if (activity.isNetworkAvailable()) {
                        // A new load is requested only on the second and fourth taps, and only
                        // while no ad is held. On the third tap, for example, the count is 3 and
                        // no load starts.
                        if ((MA.interstitialCount == 2
                                || MA.interstitialCount == 4)
                                && activity.interstitialAd == null) {
                            activity.loadInterstitialAd();
                        }
                    }
                    activity.startActivity(new Intent(activity, MPA.class));
                    // API 34 and later go through ActivityCompatHelper; older versions pass fixed
                    // animation ids to overridePendingTransition.
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityCompatHelper.applyOpenTransition(activity);
                    } else {
                        activity.overridePendingTransition(2130772022, 2130772021);
                    }
                }
            } catch (Exception e) {
                Log.e("MA", String.valueOf(e));
            }
        } else {
            MA activity = holder.activity;
            try {
                if (activity.adView != null) {
                    activity.adView.pause();
                }
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                    activity.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(activity, 1));
                } else {
                    if (activity.isNetworkAvailable()) {
                        if ((MA.interstitialCount == 2
                                || MA.interstitialCount == 4)
                                && activity.interstitialAd == null) {
                            activity.loadInterstitialAd();
                        }
                    }
                    activity.startActivity(new Intent(activity, ALA2.class));
                    if (Build.VERSION.SDK_INT >= 34) {
                        ActivityCompatHelper.applyOpenTransition(activity);
                    } else {
                        activity.overridePendingTransition(2130772022, 2130772021);
                    }
                }
            } catch (Exception e) {
                Log.e("MA", String.valueOf(e));
            }
        }
    }
}
