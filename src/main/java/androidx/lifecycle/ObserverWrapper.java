/*
 * Wraps one Observer registered on a LiveData and tracks whether that observer is active, keeping
 * the LiveData's count of active observers in step with it. mLastVersion records the version last
 * delivered and starts at -1. Subclasses decide activity through shouldBeActive, and
 * detachObserver does nothing unless overridden.
 */
package androidx.lifecycle;

public abstract class ObserverWrapper {
    public boolean mActive;
    public final Observer mObserver;
    public final LiveData mLiveData;
    public int mLastVersion = -1;

    public ObserverWrapper(LiveData liveData, Observer observer) {
        this.mLiveData = liveData;
        this.mObserver = observer;
    }

    /**
     * Returns at once when the state is unchanged, so liveData.mActiveCount moves by exactly +1 or -1 per
     * real transition.
     */
    public final void activeStateChanged(boolean active) {
        if (active == this.mActive) {
            return;
        }
        this.mActive = active;
        LiveData liveData = this.mLiveData;
        // Example: going active with mActiveCount 2 gives 3, and going inactive from 3 gives 2.
        int delta = 1;
        int previous = liveData.mActiveCount;
        if (!active) {
            delta = -1;
        }
        liveData.mActiveCount = previous + delta;
        // While mChangingActiveState is set, nested calls only change the count. The loop runs until it reads the
        // same count twice, and finally clears mChangingActiveState after every pass.
        if (!liveData.mChangingActiveState) {
            liveData.mChangingActiveState = true;
            // repeat until the active count stops changing
            while (true) {
                try {
                    int current = liveData.mActiveCount;
                    if (previous == current) {
                        break;
                    } else {
                        previous = current;
                    }
                } finally {
                    liveData.mChangingActiveState = false;
                }
            }
        }
        // Only a wrapper that is now active triggers liveData.dispatchingValue(this).
        if (this.mActive) {
            liveData.dispatchingValue(this);
        }
    }

    public void detachObserver() {
    }

    public abstract boolean shouldBeActive();
}
