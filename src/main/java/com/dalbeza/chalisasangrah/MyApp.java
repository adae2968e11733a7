/*
 * Initializes the ad SDKs and Firebase once per process when the application starts, after the
 * base class's own setup.
 */
package com.dalbeza.chalisasangrah;

import app.listeners.AdInitListener;
import app.listeners.SdkInitListener;

import base.BaseApplication;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;

public class MyApp extends BaseApplication {

    @Override
    public final void onCreate() {
        // The base class setup runs first, so the SDK initializations that follow happen after it.
        super.onCreate();
        // Google Mobile Ads
        MobileAds.initialize(this, new AdInitListener());
        //APPLOVIN
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(getResources().getString(R.string.app_lovin)).setMediationProvider("max").build();
        // The app_lovin string is passed as the SDK key with the "max" mediation provider, and
        // completion is reported to SdkInitListener.
        AppLovinSdk.getInstance(this).initialize(initConfig, new SdkInitListener());

        // Registers Firebase components
        FirebaseApp.initializeApp(this);
    }
}
