// Stand-in for androidx.core WindowInsetsCompat (not served as a jar here): only the members this app calls.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Wraps the platform WindowInsets. */
public final class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /**
     * This needs API 30 for the platform getInsets, while androidx also works below it.
     */
    public Insets getInsets(int typeMask) {
        android.graphics.Insets platform = insets.getInsets(typeMask);
        return Insets.of(platform.left, platform.top, platform.right, platform.bottom);
    }

    public static final class Type {
        private Type() {
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }
    }
}
