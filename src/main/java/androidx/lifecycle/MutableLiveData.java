/*
 * Publishes values to a LiveData in two ways. setValue stores and dispatches at once on the main
 * thread. postValue hands the value from any thread to mPostValueRunnable, which the main thread
 * applies later.
 */
package androidx.lifecycle;

import androidx.arch.core.executor.ArchTaskExecutor;

public class MutableLiveData extends LiveData {
    @Override
    public final void setValue(Object obj) {
        assertMainThread("setValue");
        // Raising mVersion before dispatch lets each observer compare it with the version it last
        // received and treat the value as new.
        this.mVersion++;
        this.mData = obj;
        dispatchingValue(null);
    }

    /**
     * Swaps the pending value under mDataLock. A main-thread task is posted only when the slot held
     * NOT_SET, so repeated calls before it runs post once.
     */
    public final void postValue(Object value) {
        boolean postTask;
        synchronized (this.mDataLock) {
            postTask = this.mPendingData == NOT_SET;
            // A later call before the runnable runs overwrites this slot, so only the latest
            // posted value is delivered.
            this.mPendingData = value;
        }
        if (postTask) {
            ArchTaskExecutor.getInstance().postToMainThread(this.mPostValueRunnable);
        }
    }

    public MutableLiveData() {
    }

    public MutableLiveData(int i) {
        super(i);
    }
}
