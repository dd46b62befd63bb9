package app.ads.init;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.gallevel.youtuberskinsminecraft.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.revenue.MaxRevenueListener;

/**
 * The last MAX native ad view and loader of the interleaved list, and the backup native ad load.
 */
public final class NativeAdHolder {
    public static MaxNativeAdView nativeAdView;
    public static MaxNativeAdLoader loader;

    // Loads the backupAds network's native ad into layAds; it has no backup of its own. Only AdMob
    // and MAX serve native ads.
    static void loadBackup(String backupAds, Activity activity, String backupId, RelativeLayout layAds) {
        switch (backupAds) {
            case "GOOGLE-ADS":
            case "ADMOB":
                new AdLoader.Builder(activity, backupId).forNativeAd(new AdmobNativeAdCallback("", activity, layAds))
                        .withAdListener(new AdmobNativeAdListener("", activity, "", layAds)).build().loadAd(new AdRequest.Builder().build());
                break;
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_small_native_rectangle).setTitleTextViewId(R.id.title_text_view).setBodyTextViewId(R.id.body_text_view).setAdvertiserTextViewId(R.id.advertiser_textView).setIconImageViewId(R.id.icon_image_view).setMediaContentViewGroupId(R.id.media_view_container).setOptionsContentViewGroupId(R.id.ad_options_view).setCallToActionButtonId(R.id.cta_button).build();
                MaxNativeAdLoader backupLoader = new MaxNativeAdLoader(backupId, activity);
                backupLoader.setRevenueListener(new MaxRevenueListener());
                backupLoader.setNativeAdListener(new MaxNativeAdListenerAdapter("", layAds, activity, ""));
                backupLoader.loadAd(new MaxNativeAdView(binder, activity));
                break;
        }
    }
}
