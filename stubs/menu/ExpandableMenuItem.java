// Stand-in for a renamed androidx.appcompat class (a menu item with an action view): only the members this app calls.
package menu;

import android.view.View;

public class ExpandableMenuItem {
    private final View actionView;

    public ExpandableMenuItem(View actionView) {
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
