/*
 * Logs the message of a failed consent-information update under the tag "MA". Nothing is retried
 * or shown to the user.
 */
package listeners;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

// A failed consent update is only logged.
public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.e("MA", error.getMessage());
    }
}
