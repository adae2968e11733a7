// Stand-in for a renamed androidx.core class (ActivityCompat): only the members this app calls.
package core;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
