// Stand-in for a renamed androidx.core class (ViewCompat's per-view store): only the members this app calls.
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewPropertyStore {
    /** Per-view values, dropped with their views. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewPropertyStore() {
    }
}
