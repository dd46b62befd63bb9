// Stand-in for the AdMob SDK's NativeAdView: a placeholder view for a native ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import placeholder.AdPlaceholder;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
        AdPlaceholder.show(this, "AdMob native ad", 0xFFBBDEFB);
    }

    public void setNativeAd(NativeAd nativeAd) {
    }
}
