// Stand-in for androidx.core OnApplyWindowInsetsListener (not served as a jar here): only the members this app calls.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
