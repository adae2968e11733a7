// Stand-in for androidx.appcompat ListPopupWindow (a spinner's drop-down popup; not served as a jar here): only the members this app calls.
package androidx.appcompat.widget;

public class ListPopupWindow {
    /** The drop-down list, or null while the popup is not built. */
    public DropDownListView mDropDownList;
}
