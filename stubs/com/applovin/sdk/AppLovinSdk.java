// Stand-in for the AppLovin SDK's AppLovinSdk: one instance; starting it logs the mediation provider.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context) {
        getInstance(context).start();
    }

    /**
     * The listener is called at once with an empty configuration; the real SDK initialises
     * asynchronously.
     */
    public void initializeSdk(SdkInitializationListener listener) {
        start();
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    private void start() {
        Log.i("AppLovinSdk", "initialized, mediation provider " + mediationProvider);
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService();
    }
}
