// Stand-in for androidx.lifecycle LiveData (not served as a jar here): only the members this app's lifecycle fragments use.
package androidx.lifecycle;

import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Holds a value with a version, and hands each new version once to every active observer wrapper
 * (ObserverWrapper) that has joined by becoming active.
 */
public abstract class LiveData {
    /** Marks the value and the pending value as unset. */
    public static final Object NOT_SET = new Object();

    /** Lock for the pending value mPendingData. */
    public final Object mDataLock = new Object();
    /** Number of active wrappers. */
    public int mActiveCount;
    /** Set while a wrapper changes the active count. */
    public boolean mChangingActiveState;
    /** The current value. */
    public volatile Object mData;
    /** The value waiting to be set on the main thread. */
    public volatile Object mPendingData = NOT_SET;
    /** The version of mData, raised by each set. */
    public int mVersion;
    /** Moves the pending value into e on the main thread. */
    public final Runnable mPostValueRunnable = () -> {
        Object pending;
        synchronized (mDataLock) {
            pending = mPendingData;
            mPendingData = NOT_SET;
        }
        setValue(pending);
    };

    private final LinkedHashSet<ObserverWrapper> wrappers = new LinkedHashSet<>();

    public LiveData() {
        mData = NOT_SET;
        mVersion = -1;
    }

    public LiveData(int value) {
        mData = value;
        mVersion = 0;
    }

    /** Throws unless called on the main thread. */
    public static void assertMainThread(String methodName) {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    /** Delivers the current value to the given wrapper, or to every known wrapper when null. */
    public void dispatchingValue(ObserverWrapper wrapper) {
        // androidx keeps observers added through observe() and guards against nested dispatch.
        // Here a wrapper joins only when passed in, and a setValue inside onChanged delivers at
        // once, nested in the outer delivery.
        if (wrapper != null) {
            wrappers.add(wrapper);
            deliver(wrapper);
            return;
        }
        for (ObserverWrapper each : new ArrayList<>(wrappers)) {
            deliver(each);
        }
    }

    private void deliver(ObserverWrapper wrapper) {
        if (!wrapper.mActive) {
            return;
        }
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.mLastVersion >= mVersion) {
            return;
        }
        wrapper.mLastVersion = mVersion;
        wrapper.mObserver.onChanged(mData);
    }

    /** Sets the value on the main thread and delivers it. */
    public void setValue(Object value) {
        assertMainThread("setValue");
        mVersion++;
        mData = value;
        dispatchingValue(null);
    }
}
