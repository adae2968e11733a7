// Stand-in for an obfuscated androidx.core class (ContextCompat): only the members this app calls.
package D;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class e_2 {
    private e_2() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
