/*
 * Handles uncaught exceptions. It writes the throwable's full stack trace to a string, passes it
 * to AnA as the "error" extra, and then kills the current process.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.dalbeza.chalisasangrah.AnA;

import java.io.PrintWriter;
import java.io.StringWriter;

// Shows an uncaught exception's stack trace on the error screen, then ends the process.
public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Activity activity;

    public CrashReportHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        Intent intent = new Intent(activity, AnA.class);
        intent.putExtra("error", trace.toString());
        // NEW_TASK together with CLEAR_TASK starts AnA as the root of a fresh task, so it does not
        // sit on top of the crashed screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
