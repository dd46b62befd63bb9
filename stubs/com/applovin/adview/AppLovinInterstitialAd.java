// Stand-in for the AppLovin SDK's AppLovinInterstitialAd and its dialog: showing logs the zone id.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAd create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAd();
    }

    public void showAndRender(AppLovinAd ad) {
        Log.i("AppLovinInterstitialAd", "shown " + ad.getZoneId());
    }
}
