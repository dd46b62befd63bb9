// Stand-in for the AdMob SDK's banner AdView: a placeholder view that loads when its unit id is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import placeholder.AdPlaceholder;

public class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        AdPlaceholder.show(this, "AdMob banner", 0xFFCFD8DC);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId.isEmpty()) {
            listener.onAdFailedToLoad(new LoadAdError());
        } else {
            listener.onAdLoaded();
        }
    }
}
