package app.ads.init;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/** Puts a loaded AdMob native ad into the list slot's layAds. */
public final class AdmobNativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final RelativeLayout layAds;

    // backupAds is the caller's; a loaded ad needs no backup.
    public AdmobNativeAdCallback(String backupAds, Activity activity, RelativeLayout layAds) {
        this.activity = activity;
        this.layAds = layAds;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdView adView = new NativeAdView(activity);
        adView.setNativeAd(nativeAd);
        layAds.addView(adView);
    }
}
