// Stand-in for the AppLovin SDK's banner AppLovinAdView: a placeholder view for one zone id.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout {
    private final String zoneId;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(AppLovinAdSize size, String zoneId, Context context) {
        super(context);
        setBackgroundColor(0xFFB2DFDB);
        TextView label = new TextView(context);
        label.setText("AppLovin banner");
        label.setPadding(24, 24, 24, 24);
        addView(label);
        this.zoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadNextAd() {
        new AppLovinAdService().loadNextAdForZoneId(zoneId, listener);
    }
}
