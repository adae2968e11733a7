// Stand-in for an obfuscated androidx.appcompat class (a drop-down ListView): only the members this app calls.
package l;

import android.content.Context;
import android.widget.ListView;

/** A ListView that can hide its selection highlight. */
public class t0_2 extends ListView {
    private boolean selectionHidden;

    public t0_2(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        selectionHidden = hidden;
        invalidate();
    }

    // A ListView draws no selector in touch mode.
    @Override
    public boolean isInTouchMode() {
        return selectionHidden || super.isInTouchMode();
    }
}
