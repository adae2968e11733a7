// Stand-in for androidx.arch.core ArchTaskExecutor (the main-thread executor; not served as a jar here): only the members this app's lifecycle fragments use.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

public final class ArchTaskExecutor {
    private static ArchTaskExecutor instance;

    private ArchTaskExecutor() {
    }

    public static synchronized ArchTaskExecutor getInstance() {
        if (instance == null) {
            instance = new ArchTaskExecutor();
        }
        return instance;
    }

    public void postToMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
