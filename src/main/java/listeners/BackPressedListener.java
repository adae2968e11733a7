/*
 * Registered enabled, via super(true), so it intercepts back at once and routes it to
 * MA.superFinish instead of the default back handling.
 */
package listeners;

import androidx.activity.OnBackPressedCallback;

import com.dalbeza.chalisasangrah.MA;

// Back on the main screen leaves it.
public final class BackPressedListener extends OnBackPressedCallback {
    public final MA activity;

    public BackPressedListener(MA activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        MA.superFinish(activity);
    }
}
