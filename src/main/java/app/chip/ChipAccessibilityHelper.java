/*
 * Exposes a chip to accessibility services as up to two virtual views, the body with id 0 and the
 * close icon with id 1. The id list and each node's content are computed from the chip field at
 * call time, while the host chip given to the constructor is the view the helper serves.
 */
package app.chip;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import androidx.customview.widget.ExploreByTouchHelper;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.dalbeza.chalisasangrah.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import java.util.List;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    /**
     * hostChip goes to ExploreByTouchHelper as the host view, and chip is the one whose state is
     * read.
     */
    public ChipAccessibilityHelper(Chip chip, Chip hostChip) {
        super(hostChip);
        this.chip = chip;
    }

    // virtual view 0 is the chip body, 1 is its close icon
    @Override
    public final void getVisibleVirtualViews(List<Integer> virtualViewIds) {
        ChipDrawable drawable;
        virtualViewIds.add(0);
        Chip chip = this.chip;
        // Id 1 is listed only when all four checks pass (a close icon, a non-null drawable, the
        // icon visible and a click listener set), so an icon that cannot be clicked is not
        // reported.
        if (chip.hasCloseIcon() && (drawable = chip.chipDrawable) != null && drawable.isCloseIconVisible() && chip.onCloseIconClickListener != null) {
            virtualViewIds.add(1);
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.unwrap();
        // Every id other than 1 gets an empty description and the Chip.EMPTY_BOUNDS bounds.
        if (virtualViewId != 1) {
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
            return;
        }
        Chip chip = this.chip;
        CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
        if (closeIconContentDescription != null) {
            accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
        } else {
            CharSequence text = chip.getText();
            // Null text also becomes "", so the format argument is empty rather than "null", and
            // trim drops the spacing left around it.
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.chip_close_icon_description, text).trim());
        }
        // The node covers the icon's touch area and offers a click, and its enabled state follows
        // the chip's.
        accessibilityNodeInfo.setBoundsInParent(chip.getCloseIconTouchBoundsInt());
        node.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        accessibilityNodeInfo.setEnabled(chip.isEnabled());
    }
}
