/*
 * Starts ad SDKs for a given network name through two entry points, which differ in when AppLovin
 * is initialized and which status logger the Google Mobile Ads branch receives.
 */
package app.ads.init;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;

import adsetup.SdkConfig;

public final class AdInitializer {

    public static void initSdk(Activity activity, String network) {
        // This runs for every network value, including unmatched ones; a null network gets past
        // this line and then throws NullPointerException at the switch.
        AppLovinSdk.initializeSdk(activity);

        switch (network) {
            case "APPLOVIN-M":
                AppLovinSdk.getInstance(activity).setMediationProvider("max");
                AppLovinSdk.getInstance(activity).initializeSdk(SdkConfig.INIT_LISTENER);

                // Flip the current mute setting
                boolean isMuted = AppLovinSdk.getInstance(activity).getSettings().isMuted();
                // The value is inverted rather than set, so calling initSdk twice with APPLOVIN-M
                // leaves the mute setting as it was before the first call.
                AppLovinSdk.getInstance(activity).getSettings().setMuted(!isMuted);

                break;

            case "GOOGLE-ADS":
            case "ADMOB":
                MobileAds.initialize(activity, new AdapterStatusLoggerC());
                break;

            default:
                break;
        }
    }

    public static void initSdkWithMediation(Activity activity, String network) {
        // Mediation setup and listener initialization come before the switch, so they run for any
        // network name, including unknown ones and APPLOVIN-M.
        AppLovinSdk.getInstance( activity ).setMediationProvider( "max" );
        AppLovinSdk.getInstance( activity ).initializeSdk(SdkConfig.INIT_LISTENER);

        switch (network) {
            case "APPLOVIN-D":
                AppLovinSdk.initializeSdk(activity);
                break;

            case "GOOGLE-ADS":
            case "ADMOB":
                MobileAds.initialize(activity, new AdapterStatusLoggerD());
                break;

            default:
                break;
        }
    }

}
