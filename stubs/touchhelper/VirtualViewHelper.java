// Stand-in for a renamed androidx.customview class (ExploreByTouchHelper): only the members this app calls.
package touchhelper;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import accessibility.NodeInfoWrapper;

/**
 * Exposes parts of a host view as virtual accessibility nodes: the host node lists the ids that
 * collectVisibleIds gives, and populateNode describes each of them.
 */
public abstract class VirtualViewHelper extends View.AccessibilityDelegate {
    public final View host;

    private final AccessibilityNodeProvider provider = new AccessibilityNodeProvider() {
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            if (virtualViewId == AccessibilityNodeProvider.HOST_VIEW_ID) {
                AccessibilityNodeInfo info = new AccessibilityNodeInfo(host);
                host.onInitializeAccessibilityNodeInfo(info);
                ArrayList<Integer> ids = new ArrayList<>();
                collectVisibleIds(ids);
                for (int id : ids) {
                    info.addChild(host, id);
                }
                return info;
            }
            AccessibilityNodeInfo info = new AccessibilityNodeInfo(host, virtualViewId);
            info.setParent(host);
            info.setPackageName(host.getContext().getPackageName());
            populateNode(virtualViewId, new NodeInfoWrapper(info));
            return info;
        }
    };

    protected VirtualViewHelper(View host) {
        this.host = host;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return provider;
    }

    public abstract void collectVisibleIds(ArrayList<Integer> virtualViewIds);

    public abstract void populateNode(int virtualViewId, NodeInfoWrapper node);
}
