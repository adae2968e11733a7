// Stand-in for Google Mobile Ads InitializationStatus (not served here): no mediation adapters here, so it carries nothing.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
