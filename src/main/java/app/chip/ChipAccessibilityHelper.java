package app.chip;

import accessibility.NodeActionHandle;
import accessibility.NodeInfoWrapper;

import touchhelper.VirtualViewHelper;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

/**
 * Exposes one chip as separate accessibility nodes, with the host chip passed to the base helper
 * and the chip stored for lookups.
 */
public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    // virtual view 0 is the chip body, 1 is its close icon
    @Override
    public final void collectVisibleIds(ArrayList arrayList) {
        ChipDrawableHolder drawable;
        arrayList.add(0);
        Rect rect = Chip.w;
        Chip chip = this.chip;
        // Id 1 is listed only when all four checks pass; otherwise only the body node is reported.
        if (chip.c() && (drawable = chip.e) != null && drawable.closeIconVisible && chip.h != null) {
            arrayList.add(1);
        }
    }

    @Override
    public final void populateNode(int virtualViewId, NodeInfoWrapper nodeInfoWrapper) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoWrapper.info;
        // Every id other than 1 gets an empty description and the Chip.w bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.w);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(2131886252, text).trim());
        }
        accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
        // Only the close-icon node offers a click action, and its enabled state follows the chip.
        nodeInfoWrapper.addAction(NodeActionHandle.CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
