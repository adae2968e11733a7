/*
 * Attaches an integer index to an ad listener. Only onAdFailedToLoad is overridden, so every other
 * ad event keeps the empty AdListener default.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

// ---------------------------------------------------------------------------
// Ad listener; load failures are ignored
// ---------------------------------------------------------------------------

public final class AdLoadListener extends AdListener {
    /**
     * Set once by the constructor; onAdFailedToLoad copies it into a local, and nothing else in
     * this class reads it.
     */
    public final int index;

    private void handleLoadError(LoadAdError error) {
    }
    private void handleLoadErrorB(LoadAdError error) {
    }
    private void handleLoadErrorC(LoadAdError error) {
    }

    public AdLoadListener(int index) {
        super();
        this.index = index;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        int index = this.index;
    }
}
