// Stand-in for a renamed library class (a dialog's message sender): only the members this app calls.
package dialog;

import android.os.Handler;

public class MessageSender {
    /** Receives the message. */
    public Handler handler;
    /** Sent as the message's obj. */
    public Object payload;
}
