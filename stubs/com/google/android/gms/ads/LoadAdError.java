// Stand-in for the AdMob SDK's LoadAdError: the ad unit id that did not load.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String adUnitId) {
        message = "No ad for unit id '" + adUnitId + "'";
    }

    public String getMessage() {
        return message;
    }
}
