// Stand-in for a renamed androidx.arch.core class (the main-thread executor): only the members this app's lifecycle fragments use.
package executor;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {
    private static MainThreadPoster instance;

    private MainThreadPoster() {
    }

    public static synchronized MainThreadPoster getInstance() {
        if (instance == null) {
            instance = new MainThreadPoster();
        }
        return instance;
    }

    public void postToMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
