// Stand-in for a renamed androidx.customview class (ExploreByTouchHelper): only the members this app calls.
package touchhelper;

import android.view.View;

import java.util.ArrayList;

import accessibility.NodeInfoWrapper;

/**
 * Exposes parts of a host view as virtual accessibility nodes: collectVisibleIds lists their ids,
 * populateNode describes each of them.
 */
public abstract class VirtualViewHelper extends View.AccessibilityDelegate {
    public final View host;

    protected VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract void collectVisibleIds(ArrayList<Integer> virtualViewIds);

    public abstract void populateNode(int virtualViewId, NodeInfoWrapper node);
}
