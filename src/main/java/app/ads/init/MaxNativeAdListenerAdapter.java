/*
 * Receives the result of a MAX native ad load for one slot. On success it adds the rendered view
 * to layAds; on failure it passes the stored backup network, id and slot to
 * NativeAdHolder.loadBackup.
 */
package app.ads.init;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/**
 * Puts a loaded MAX native ad into the slot's layAds; when it fails, loads the backupAds network's
 * one there.
 */
public final class MaxNativeAdListenerAdapter extends MaxNativeAdListener {
    /**
     * Kept only to pass to loadBackup on failure, where it must be non-null because it is switched
     * on.
     */
    public final String backupAds;
    public final RelativeLayout layAds;
    public final Activity activity;
    public final String backupId;

    public MaxNativeAdListenerAdapter(String backupAds, RelativeLayout layAds, Activity activity, String backupId) {
        this.backupAds = backupAds;
        this.layAds = layAds;
        this.activity = activity;
        this.backupId = backupId;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
        // Added on each success without clearing the slot first.
        layAds.addView(view);
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        NativeAdHolder.loadBackup(backupAds, activity, backupId, layAds);
    }
}
