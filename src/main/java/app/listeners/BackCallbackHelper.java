/*
 * Registers back-gesture callbacks with an OnBackInvokedDispatcher. Every register method uses
 * PRIORITY_DEFAULT except registerPriorityBackCallback, which uses PRIORITY_OVERLAY so that its
 * callback is invoked ahead of default-priority ones. The default-priority variants differ only in
 * parameter type: some take a BackCallback, the rest take any OnBackInvokedCallback.
 */
package app.listeners;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

// ---------------------------------------------------------------------------
// Helpers that register OnBackInvokedCallback instances with a dispatcher
// ---------------------------------------------------------------------------

public abstract class BackCallbackHelper {
    public static OnBackInvokedCallback toBackCallback(Object o) {
        // This is a plain cast: null passes through, and an object that is not an
        // OnBackInvokedCallback throws ClassCastException.
        return (OnBackInvokedCallback) o;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallback cb) {
        // Among callbacks of the same priority, the dispatcher invokes the one registered most
        // recently.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void registerBackCallbackDefault(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    // Registers with overlay priority
    public static void registerPriorityBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback cb) {
        // Overlay priority outranks default priority, so this callback handles back before any
        // default-priority callback while it stays registered.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, cb);
    }

    public static void registerBackCallbackB(OnBackInvokedDispatcher dispatcher, BackCallback cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void registerBackCallbackC(OnBackInvokedDispatcher dispatcher, BackCallback cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void registerBackCallbackD(OnBackInvokedDispatcher dispatcher, BackCallback cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void registerBackCallbackE(OnBackInvokedDispatcher dispatcher, BackCallback cb) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }
}
