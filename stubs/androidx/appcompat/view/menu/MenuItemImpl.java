// Stand-in for androidx.appcompat MenuItemImpl (a menu item with an action view; not served as a jar here): only the members this app calls.
package androidx.appcompat.view.menu;

import android.view.View;

public class MenuItemImpl {
    private final View actionView;

    public MenuItemImpl(View actionView) {
        this.actionView = actionView;
    }

    /** Hides the action view; false when there is none or it is already collapsed. */
    public boolean collapseActionView() {
        if (actionView == null || actionView.getVisibility() == View.GONE) {
            return false;
        }
        actionView.setVisibility(View.GONE);
        return true;
    }
}
