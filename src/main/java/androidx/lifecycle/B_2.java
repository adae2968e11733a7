package androidx.lifecycle;

import executor.MainThreadPoster;

import observer.ValueObserver;

public class B_2 extends A_2 {
    @Override
    public final void e(Object obj) {
        a("setValue");
        this.g++;
        this.e = obj;
        c(null);
    }

    /**
     * Swaps the pending value under lock a. A main-thread task is posted only when the slot held
     * k, so repeated calls before it runs post once.
     */
    public final void f(ValueObserver value) {
        boolean postTask;
        synchronized (this.a) {
            postTask = this.f == k;
            this.f = value;
        }
        if (postTask) {
            MainThreadPoster.getInstance().postToMainThread(this.j);
        }
    }

    public B_2() {
    }

    public B_2(int i) {
        super(i);
    }
}
