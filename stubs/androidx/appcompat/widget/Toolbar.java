// Stand-in for androidx.appcompat Toolbar (not served as a jar here): only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar extends FrameLayout {
    /** Presents the menu item whose action view is expanded, if any. */
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class ExpandedActionViewMenuPresenter {
        /** The menu item whose action view is expanded, or null. */
        public MenuItemImpl mCurrentExpandedItem;
    }
}
