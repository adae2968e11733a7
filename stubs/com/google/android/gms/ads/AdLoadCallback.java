// Stand-in for Google Mobile Ads AdLoadCallback (not served here): only the members this app calls.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
