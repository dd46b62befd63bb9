/*
 * Places one banner ad into a given layout, from AdMob, MAX or direct AppLovin. Each loader builds
 * its view, attaches a listener and then starts the load. The view is added to layAds only in the
 * success callback. A failure calls loadBackup, which chooses a loader by backupAds and passes
 * empty backup values. request builds the AdMob request and is also used for AdLauncher's
 * interstitials.
 */
package app.ads.init;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads the banner of one network into layAds. When it fails, the backupAds network's banner is
 * loaded with backupId; that one has no backup of its own.
 */
public final class BannerAdsManager {

    public static void loadBanner(Activity activity, RelativeLayout layAds, String backupAds, String id, String backupId) {
        // Called with no keywords, so the request is plain.
        loadAdView(activity, layAds, backupAds, id, backupId, request());
    }

    public static void loadAdMobBanner(Activity activity, RelativeLayout layAds, String backupAds, String id, String backupId,
                                       String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        // The five keywords are added to the request in the order given.
        loadAdView(activity, layAds, backupAds, id, backupId, request(keyword1, keyword2, keyword3, keyword4, keyword5));
    }

    public static void loadMaxBanner(Activity activity, RelativeLayout layAds, String backupAds, String id, String backupId) {
        // The view exists before loading but is attached nowhere until the load succeeds.
        MaxAdView adView = new MaxAdView(id, activity);
        adView.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Added only on success, so a failed load leaves layAds unchanged before the
                // backup tries.
                layAds.addView(adView);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                loadBackup(activity, layAds, backupAds, backupId);
            }
        });
        adView.loadAd();
    }

    public static void loadAppLovinBanner(Activity activity, RelativeLayout layAds, String backupAds, String id, String backupId) {
        // Uses the fixed AppLovin banner size, with id as the zone.
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, id, activity);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                layAds.addView(adView);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadBackup(activity, layAds, backupAds, backupId);
            }
        });
        adView.loadNextAd();
    }

    // The AdMob request, with the ADMOB keywords when given.
    static AdRequest request(String... keywords) {
        // With no arguments the loop is skipped and the request has no keywords; request("a", "b")
        // adds two keywords in that order.
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String keyword : keywords) {
            builder.addKeyword(keyword);
        }
        return builder.build();
    }

    private static void loadAdView(Activity activity, RelativeLayout layAds, String backupAds, String id, String backupId, AdRequest request) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        // The size must be set before loadAd is called.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                layAds.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadBackup(activity, layAds, backupAds, backupId);
            }
        });
        adView.loadAd(request);
    }

    // The "-NB" networks and unknown values have no banner.
    private static void loadBackup(Activity activity, RelativeLayout layAds, String backupAds, String backupId) {
        // backupAds must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (backupAds) {
            case "GOOGLE-ADS":
            case "ADMOB":
                loadBanner(activity, layAds, "", backupId, "");
                break;
            case "APPLOVIN-M":
                // Only the base MAX name loads a banner here, whereas the interstitial backup also
                // accepts "-NB".
                loadMaxBanner(activity, layAds, "", backupId, "");
                break;
            case "APPLOVIN-D":
                loadAppLovinBanner(activity, layAds, "", backupId, "");
                break;
        }
    }
}
