// Stand-in for the AppLovin SDK's banner AppLovinAdView: a placeholder view for one zone id.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;

import placeholder.AdPlaceholder;

public class AppLovinAdView extends FrameLayout {
    private final String zoneId;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        AdPlaceholder.show(this, "AppLovin banner", 0xFFB2DFDB);
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Here the listener is called at once and nothing renders; AppLovin's view loads over the
     * network.
     */
    public void loadNextAd() {
        new AppLovinAdService().loadNextAdForZoneId(zoneId, listener);
    }
}
