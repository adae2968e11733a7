/*
 * One class serves as two kinds of listener and as a time formatter, with kind recording what an
 * instance was made for. No method here reads kind, so every instance behaves the same in each
 * role. The insets callback pads a view by the system-bar insets, the MAX callbacks are empty, and
 * formatTime turns milliseconds into minutes and seconds.
 */
package utils;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.Locale;

// ---------------------------------------------------------------------------
// Small helper of several kinds: the insets kinds (6-10, 12) keep a screen's
// root view clear of the system bars, kind 11 is the load-time listener of the
// player's interstitial (nothing to do), kind 13 formats playback times.
// ---------------------------------------------------------------------------

public final class Helper implements OnApplyWindowInsetsListener, MaxAdListener {
    public final int kind;

    public Helper(int kind) {
        this.kind = kind;
    }

    // Protect root view from system bars overlap
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces whatever padding the view already had, including padding set in its
        // layout. Only system-bar insets are applied, not the display cutout or the keyboard.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }

    // Milliseconds as mm:ss, e.g. 245700 gives "04:05".
    public final String formatTime(long ms) {
        // Integer division drops leftover milliseconds, so 999 ms shows as 00:00. Minutes never
        // roll into hours: 3723000 ms gives 62:03.
        long seconds = ms / 1000;
        // Locale.US keeps the digits ASCII whatever the device language.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * All MAX callbacks are empty, so an instance used as an ad listener ignores every event.
     */
    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
