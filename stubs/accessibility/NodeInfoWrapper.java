// Stand-in for a renamed androidx.core class (AccessibilityNodeInfoCompat): only the members this app calls.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(NodeActionHandle action) {
        info.addAction(action.action);
    }
}
