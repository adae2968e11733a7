// Stand-in for androidx.activity OnBackPressedDispatcher (not served as a jar here): only the members this app calls.
package androidx.activity;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Runs the most recently added enabled callback on back, or the fallback when none is enabled.
 * A callback lives as long as its owner: once the owner is destroyed it is dropped.
 */
public final class OnBackPressedDispatcher {
    private record Entry(Activity owner, OnBackPressedCallback callback) {
    }

    private final Runnable fallback;
    private final ArrayList<Entry> entries = new ArrayList<>();

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Unlike androidx, which takes a LifecycleOwner and runs a callback only while its owner is
     * started, this keeps a callback until its owner is destroyed.
     */
    public void addCallback(Activity owner, OnBackPressedCallback callback) {
        if (owner.isDestroyed()) {
            return;
        }
        entries.add(new Entry(owner, callback));
    }

    public void onBackPressed() {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.owner().isDestroyed()) {
                entries.remove(i);
            } else if (entry.callback().isEnabled()) {
                entry.callback().handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
