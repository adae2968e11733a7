// Stand-in for androidx.appcompat ListPopupWindow (a spinner's drop-down popup; not served as a jar here): only the members this app calls.
package androidx.appcompat.widget;

import android.os.Handler;
import android.widget.PopupWindow;

public class ListPopupWindow {
    /** The drop-down list, or null while the popup is not built. */
    public DropDownListView mDropDownList;
    public PopupWindow mPopup;
    public Handler mHandler;
    /** Posted on mHandler to let the list grow over the input method. */
    public ResizePopupRunnable mResizePopupRunnable;

    /** Lets the showing popup cover the input method, so that its list can take more room. */
    public class ResizePopupRunnable implements Runnable {
        @Override
        public void run() {
            // appcompat also needs the attached list to hold more items than it shows, and then
            // calls show().
            if (mPopup != null && mPopup.isShowing()) {
                mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                mPopup.update();
            }
        }
    }
}
