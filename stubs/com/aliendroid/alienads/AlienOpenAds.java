// Stand-in for the AlienAds open-app ad: h(unitId) shows it when the unit id is set, else logs the failure.
package com.aliendroid.alienads;

import android.util.Log;

public class AlienOpenAds {
    public static void h(String adUnitId) {
        Log.i("AlienOpenAds", adUnitId.isEmpty() ? "no open ad without a unit id" : "shown " + adUnitId);
    }
}
