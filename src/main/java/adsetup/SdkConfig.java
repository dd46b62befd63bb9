package adsetup;

import android.util.Log;

import com.applovin.sdk.AppLovinSdk;

public final class SdkConfig {
    /** AppLovin's SDK init listener, for both the MAX and the direct setups; it logs the start. */
    public static final AppLovinSdk.SdkInitializationListener INIT_LISTENER = configuration -> Log.d("AppLovin", "AppLovin SDK initialized");
}
