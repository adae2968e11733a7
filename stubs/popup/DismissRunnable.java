// Stand-in for a renamed library class (a task that dismisses a popup): only the members this app calls.
package popup;

import android.widget.PopupWindow;

public class DismissRunnable implements Runnable {
    private final PopupWindow popup;

    public DismissRunnable(PopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
