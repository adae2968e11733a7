// Stand-in for UMP UserMessagingPlatform (not served here): only the members this app calls.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static Context application;
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** One ConsentInformation per application. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context app = context.getApplicationContext();
        if (consentInformation == null || application != app) {
            application = app;
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /** Gives a form when one is available, else a FormError; on the next turn of the main looper. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        // Always false here, so the failure listener always gets the error, while the UMP SDK
        // loads a form from its server.
        boolean available = getConsentInformation(context).isConsentFormAvailable();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) {
                onSuccess.onConsentFormLoadSuccess(new ConsentForm());
            } else {
                onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built."));
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
