/*
 * A success callback with an empty body, used where a listener must be passed but success needs no
 * follow-up.
 */
package listeners;

import com.google.android.ump.ConsentInformation;

// The second consent update needs nothing after success.
public final class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    @Override
    public final void onConsentInfoUpdateSuccess() {
    }
}
