// Stand-in for the AdMob SDK's NativeAdView: a placeholder view for a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
        setBackgroundColor(0xFFBBDEFB);
        TextView label = new TextView(context);
        label.setText("AdMob native ad");
        label.setPadding(24, 24, 24, 24);
        addView(label);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
