// Stand-in for androidx.core ActivityCompat (not served as a jar here): only the members this app calls.
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    private ActivityCompat() {
    }

    /**
     * Empty permission names pass here, while androidx throws.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
