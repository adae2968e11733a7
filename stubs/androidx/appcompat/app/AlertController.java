// Stand-in for androidx.appcompat AlertController (an alert dialog's buttons; not served as a jar here): only the members this app calls.
package androidx.appcompat.app;

import android.os.Handler;

public class AlertController {
    /** Receives the dialog's button messages. */
    public Handler mHandler;
    /** The dialog, sent as the message's obj. */
    public Object mDialog;
}
