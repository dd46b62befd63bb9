// Stand-in for the AppLovin MAX SDK's banner MaxAdView: a placeholder view that loads when its unit id is set.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import placeholder.AdPlaceholder;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        AdPlaceholder.show(this, "MAX banner", 0xFFFFE0B2);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (adUnitId.isEmpty()) {
            listener.onAdLoadFailed(adUnitId, new MaxError());
        } else {
            listener.onAdLoaded(new MaxAd(adUnitId));
        }
    }
}
