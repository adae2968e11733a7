// Stand-in for androidx.core AccessibilityNodeInfoCompat (not served as a jar here): only the members this app calls.
package androidx.core.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps a platform node and hands addAction the platform action that each compat action holds.
 */
public class AccessibilityNodeInfoCompat {
    private final AccessibilityNodeInfo info;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public AccessibilityNodeInfo unwrap() {
        return info;
    }

    public void addAction(AccessibilityActionCompat action) {
        info.addAction(action.action);
    }

    public static final class AccessibilityActionCompat {
        public static final AccessibilityActionCompat ACTION_CLICK =
                new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

        private final AccessibilityNodeInfo.AccessibilityAction action;

        private AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction action) {
            this.action = action;
        }
    }
}
