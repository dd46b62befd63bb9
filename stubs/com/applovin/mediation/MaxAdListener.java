// Stand-in for the AppLovin MAX SDK's MaxAdListener (also used for MaxAdView): load outcomes.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);
}
