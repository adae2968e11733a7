// Stand-in for AppLovin AppLovinSdkConfiguration (not served here): handed to the init listener; carries nothing the app reads.
package com.applovin.sdk;

/**
 * Carries no values here, unlike AppLovin's, which exposes settings such as the country code.
 */
public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
