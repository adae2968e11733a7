/*
 * Carries several UI-thread jobs in one Runnable, chosen by kind. The target object is cast to the
 * type that kind expects, so a wrong target throws ClassCastException. Kind 0 posts itself again
 * on ALA's handler every 50 ms, forming a loop that ends here when the scroll view can no longer
 * move down.
 */
package app.listeners;

import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalbeza.chalisasangrah.ALA;
import com.dalbeza.chalisasangrah.MA;
import com.dalbeza.chalisasangrah.R;

import callbacks.CallbackHolder;

// ---------------------------------------------------------------------------
// Runnable of several kinds: 0 is ALA's auto-scroll step, 1 ends MA's loading
// state, 2 and 3 are the main screen's UI-thread setup handed over by an
// ActivityHolder (2 builds the grid, 3 wires the menu view).
// ---------------------------------------------------------------------------

public final class AutoScrollRunnable implements Runnable {
    /**
     * ALA for kind 0, MA for kind 1, the ActivityHolder for kinds 2 and 3.
     */
    public final Object activity;
    public final int kind;

    public AutoScrollRunnable(Object target, int kind) {
        this.kind = kind;
        this.activity = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ALA ala = (ALA) activity;
                // At the end of the text the scrolling stops and the button shows it.
                if (!ala.scrollView.canScrollVertically(1)) {
                    ala.stopAutoScroll();
                    return;
                }
                // Each 50 ms step moves the target 2 pixels down, about 40 pixels a second.
                // position accumulates across steps and is the absolute y passed to
                // smoothScrollTo.
                ala.position += 2;
                ala.scrollView.smoothScrollTo(0, ala.position);
                ala.handler.postDelayed(this, 50L);
                return;
            case 1:
                ((MA) activity).progressBar.setVisibility(View.GONE);
                return;
            case 2: {
                MA ma = ((ActivityHolder) activity).activity;
                // Any orientation other than landscape counts as portrait, including an undefined
                // one.
                MA.isPortrait = ma.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
                ma.recyclerView = ma.findViewById(R.id.recycler_view);
                // Three columns in portrait, five in landscape.
                ma.layoutManager = new GridLayoutManager(ma, MA.isPortrait ? 3 : 5);
                ma.recyclerView.setLayoutManager(ma.layoutManager);
                ma.adapter = new ChalisaAdapter();
                // The adapter shares MA's lists rather than copying them, so items must already be
                // filled. ActivityHolder kind 0 does this before posting this runnable.
                ma.adapter.context = ma;
                ma.adapter.titles = ma.items;
                ma.adapter.imageIds = ma.iconIds;
                // The taps read this bridge, so it is set before the items are shown.
                ChalisaAdapter.bridge = new CallbackHolder(this);
                ma.recyclerView.setAdapter(ma.adapter);
                return;
            }
            default:
                MA ma = ((ActivityHolder) activity).activity;
                // ActionClickListener kind 0 receives this runnable as its owner.
                ma.findViewById(R.id.menu_option).setOnClickListener(new ActionClickListener(this, 0));
        }
    }
}
