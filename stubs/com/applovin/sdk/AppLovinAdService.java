// Stand-in for the AppLovin SDK's ad service: an ad loads when its zone id is set, else fails.
package com.applovin.sdk;

public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        if (zoneId.isEmpty()) {
            listener.failedToReceiveAd(204); // no fill
        } else {
            listener.adReceived(new AppLovinAd(zoneId));
        }
    }
}
