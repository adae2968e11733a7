// Stand-in for Material TabItem (not served as a jar here): a layout placeholder that carries a tab's text.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    /** The android:text of the tab, or null. */
    public final CharSequence text;

    public TabItem(Context context) {
        super(context);
        text = null;
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads only the text, not the icon or custom layout that the library's TabItem takes.
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        text = values.getText(0);
        values.recycle();
    }
}
