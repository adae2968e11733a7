// Stand-in for a renamed library class (a popup with a delayed dismissal): only the members this app calls.
package popup;

import android.os.Handler;
import android.widget.PopupWindow;

public class PopupHolder {
    /** Posted on handler to dismiss popup. */
    public DismissRunnable dismissTask;
    public Handler handler;
    public PopupWindow popup;
}
