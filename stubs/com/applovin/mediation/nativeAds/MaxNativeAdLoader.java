// Stand-in for the AppLovin MAX SDK's MaxNativeAdLoader: loads into the given view when its unit id is set.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls both listeners at once; the real MAX loader loads over the network and calls back
     * later.
     */
    public void loadAd(MaxNativeAdView view) {
        if (adUnitId.isEmpty()) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError());
            return;
        }
        MaxAd ad = new MaxAd(adUnitId);
        listener.onNativeAdLoaded(view, ad);
        revenueListener.onAdRevenuePaid(ad);
    }
}
