// Stand-in for an obfuscated androidx.core class (ViewCompat): only the members this app calls.
package N;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class G_2 {
    private G_2() {
    }

    public static void l(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
