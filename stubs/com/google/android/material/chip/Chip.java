// Stand-in for Material Chip (not served as a jar here): only the members this app calls.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A text chip whose close icon is its end compound drawable. */
public class Chip extends TextView {
    /** Empty bounds, for nodes that have no area of their own. */
    public static final Rect EMPTY_BOUNDS = new Rect();

    /**
     * Public fields here, while the library keeps these private behind getChipDrawable and
     * setOnCloseIconClickListener.
     */
    public ChipDrawable chipDrawable;
    /** Runs when the close icon is clicked. */
    public View.OnClickListener onCloseIconClickListener;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the chip has a close icon. */
    public boolean hasCloseIcon() {
        return closeIcon() != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return chipDrawable == null ? null : chipDrawable.closeIconContentDescription;
    }

    /** The close icon's bounds in the chip, at its end edge and centred vertically. */
    public Rect getCloseIconTouchBoundsInt() {
        Drawable icon = closeIcon();
        if (icon == null) {
            return new Rect();
        }
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        int top = (getHeight() - height) / 2;
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int left = getPaddingLeft();
            return new Rect(left, top, left + width, top + height);
        }
        int right = getWidth() - getPaddingRight();
        return new Rect(right - width, top, right, top + height);
    }

    private Drawable closeIcon() {
        // Uses the end compound drawable, while the library's chip draws its close icon through
        // its ChipDrawable.
        return getCompoundDrawablesRelative()[2];
    }
}
