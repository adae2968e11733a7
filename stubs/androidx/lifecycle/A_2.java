// Stand-in for an obfuscated androidx.lifecycle class (LiveData): only the members this app's lifecycle fragments use.
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Holds a value with a version, and hands each new version once to every active observer wrapper
 * (z_2) that has joined by becoming active.
 */
public abstract class A_2 {
    /** Marks the value and the pending value as unset. */
    public static final Object k = new Object();

    /** Lock for the pending value f. */
    public final Object a = new Object();
    /** Number of active wrappers. */
    public int c;
    /** Set while a wrapper changes the active count. */
    public boolean d;
    /** The current value. */
    public volatile Object e;
    /** The value waiting to be set on the main thread. */
    public volatile Object f = k;
    /** The version of e, raised by each set. */
    public int g;
    /** Moves the pending value into e on the main thread. */
    public final Runnable j = () -> {
        Object pending;
        synchronized (a) {
            pending = f;
            f = k;
        }
        e(pending);
    };

    private final LinkedHashSet<z_2> wrappers = new LinkedHashSet<>();

    public A_2() {
        e = k;
        g = -1;
    }

    public A_2(int value) {
        e = value;
        g = 0;
    }

    /** Throws unless called on the main thread. */
    public static void a(String methodName) {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /** Delivers the current value to the given wrapper, or to every known wrapper when null. */
    public void c(z_2 wrapper) {
        if (wrapper != null) {
            wrappers.add(wrapper);
            deliver(wrapper);
            return;
        }
        for (z_2 each : new ArrayList<>(wrappers)) {
            deliver(each);
        }
    }

    private void deliver(z_2 wrapper) {
        if (!wrapper.b) {
            return;
        }
        if (!wrapper.e()) {
            wrapper.c(false);
            return;
        }
        if (wrapper.c >= g) {
            return;
        }
        wrapper.c = g;
        wrapper.a.a(e);
    }

    /** Sets the value on the main thread and delivers it. */
    public void e(Object value) {
        a("setValue");
        g++;
        e = value;
        c(null);
    }
}
