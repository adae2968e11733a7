// Stand-in for AppLovin MaxAd (not served here): an ad as its listener sees it.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
