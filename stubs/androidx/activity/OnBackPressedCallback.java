// Stand-in for androidx.activity OnBackPressedCallback (not served as a jar here): only the members this app calls.
package androidx.activity;

/** A back handler that the dispatcher runs while it is enabled. */
public abstract class OnBackPressedCallback {
    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void handleOnBackPressed();
}
