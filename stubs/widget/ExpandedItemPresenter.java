// Stand-in for a renamed androidx.appcompat class (Toolbar's expanded-item presenter): only the members this app calls.
package widget;

import menu.ExpandableMenuItem;

public class ExpandedItemPresenter {
    /** The menu item whose action view is expanded, or null. */
    public ExpandableMenuItem currentItem;
}
