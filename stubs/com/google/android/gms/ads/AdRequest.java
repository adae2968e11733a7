// Stand-in for Google Mobile Ads AdRequest (not served here): only the members this app calls.
package com.google.android.gms.ads;

/** A request with no targeting. */
public class AdRequest {
    protected AdRequest() {
    }

    /**
     * Lacks the SDK builder's keywords and extras.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
