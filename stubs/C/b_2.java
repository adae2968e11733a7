// Stand-in for an obfuscated androidx.core class (ActivityCompat): only the members this app calls.
package C;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class b_2 {
    private b_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
