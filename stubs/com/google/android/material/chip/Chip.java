// Stand-in for Material Chip (not served as a jar here): only the members this app calls.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.chip.ChipDrawableHolder;

/** A text chip whose close icon is its end compound drawable. */
public class Chip extends TextView {
    /** Empty bounds, for nodes that have no area of their own. */
    public static final Rect w = new Rect();

    public ChipDrawableHolder e;
    /** Runs when the close icon is clicked. */
    public View.OnClickListener h;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the chip has a close icon. */
    public boolean c() {
        return closeIcon() != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return e == null ? null : e.closeIconContentDescription;
    }

    /** The close icon's bounds in the chip, at its end edge and centred vertically. */
    public static Rect a(Chip chip) {
        Drawable icon = chip.closeIcon();
        if (icon == null) {
            return new Rect();
        }
        int width = icon.getIntrinsicWidth();
        int height = icon.getIntrinsicHeight();
        int top = (chip.getHeight() - height) / 2;
        if (chip.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int left = chip.getPaddingLeft();
            return new Rect(left, top, left + width, top + height);
        }
        int right = chip.getWidth() - chip.getPaddingRight();
        return new Rect(right - width, top, right, top + height);
    }

    private Drawable closeIcon() {
        return getCompoundDrawablesRelative()[2];
    }
}
