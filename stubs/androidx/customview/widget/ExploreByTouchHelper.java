// Stand-in for androidx.customview ExploreByTouchHelper (not served as a jar here): only the members this app calls.
package androidx.customview.widget;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

/**
 * Exposes parts of a host view as virtual accessibility nodes: getVisibleVirtualViews lists their
 * ids, onPopulateNodeForVirtualView describes each of them.
 */
public abstract class ExploreByTouchHelper extends View.AccessibilityDelegate {
    public final View host;

    protected ExploreByTouchHelper(View host) {
        this.host = host;
    }

    /**
     * This stub never calls these methods, so no virtual nodes appear, unlike androidx.
     */
    protected abstract void getVisibleVirtualViews(List<Integer> virtualViewIds);

    protected abstract void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node);
}
