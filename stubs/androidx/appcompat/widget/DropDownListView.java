// Stand-in for androidx.appcompat DropDownListView (not served as a jar here): only the members this app calls.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/** A ListView that can hide its selection highlight. */
public class DropDownListView extends ListView {
    private boolean selectionHidden;

    public DropDownListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        selectionHidden = hidden;
        invalidate();
    }

    // A ListView draws no selector in touch mode.
    @Override
    public boolean isInTouchMode() {
        // appcompat hides the selection only while the list hijacks focus, a flag this stub lacks.
        return selectionHidden || super.isInTouchMode();
    }
}
