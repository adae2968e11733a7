/*
 * One object serves as every callback of the consent flow. Update success checks
 * MA.consentInformation, form loading either shows the form or logs the failure, and dismissal is
 * ignored. Passing this to loadConsentForm and to show lets the same instance receive each later
 * step.
 */
package listeners;

import android.util.Log;

import com.dalbeza.chalisasangrah.MA;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

// After the consent update: a required consent form is loaded into MA.consentForm and shown.
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentForm.OnConsentFormDismissedListener {
    public final MA activity;

    public ConsentUpdateListener(MA activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation information = activity.consentInformation;
        // The form loads only when one is available and consent is still REQUIRED. If consent is
        // already obtained, or no form exists, nothing happens.
        if (information.isConsentFormAvailable()
                && information.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            UserMessagingPlatform.loadConsentForm(activity, this, this);
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        // The form is kept on MA before it is shown, so it stays reachable after this callback
        // returns.
        activity.consentForm = form;
        form.show(activity, this);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        Log.e("MA", error.getMessage());
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
    }
}
