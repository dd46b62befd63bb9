// Stand-in for the AppLovin MAX SDK's MaxNativeAdView: the binder's layout, as a placeholder.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import placeholder.AdPlaceholder;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        AdPlaceholder.show(this, "MAX native ad", 0xFFFFCCBC);
        LayoutInflater.from(context).inflate(binder.layoutId, this);
    }
}
