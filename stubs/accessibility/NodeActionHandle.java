// Stand-in for a renamed androidx.core class (AccessibilityActionCompat): only the members this app calls.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeActionHandle {
    public static final NodeActionHandle CLICK = new NodeActionHandle(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    private NodeActionHandle(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
