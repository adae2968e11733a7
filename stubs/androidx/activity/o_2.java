// Stand-in for an obfuscated androidx.activity class (not served as a jar here): a platform back callback that runs a Runnable.
package androidx.activity;

import android.window.OnBackInvokedCallback;

public final class o_2 implements OnBackInvokedCallback {
    private final Runnable action;

    public o_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
