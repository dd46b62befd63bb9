// Stand-in for the AppLovin MAX SDK's MaxNativeAdView: the binder's layout, as a placeholder.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        setBackgroundColor(0xFFFFCCBC);
        TextView label = new TextView(context);
        label.setText("MAX native ad");
        label.setPadding(24, 24, 24, 24);
        addView(label);
        LayoutInflater.from(context).inflate(binder.layoutId, this);
    }
}
