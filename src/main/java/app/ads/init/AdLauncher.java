/*
 * Shows and preloads full-screen interstitial ads for several ad networks. Each public launch
 * entry first calls due, which advances a counter shared by all entries and, on the interval-th
 * call, shows and clears the stored interstitial before a new load starts. A successful load only
 * stores a show action in the shared interstitial field, so an ad loaded now is shown on a later
 * due call. A failed load goes to loadBackup, which starts one load on the backupAds network with
 * empty backup values.
 */
package app.ads.init;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one loaded interstitial. The load calls load it from their network, or from the backupAds
 * network with backupId when that fails. The show calls show it once every interval calls (0 or 1:
 * every call) and load the next from their network.
 */
public final class AdLauncher {
    /**
     * Shared by every launch entry, so calls made for different networks advance the same count;
     * it goes back to 0 only when a show is due.
     */
    static int calls;
    /**
     * Null until a load succeeds and again after each show; a newer successful load replaces an ad
     * that was never shown.
     */
    static Interstitial interstitial;

    private interface Interstitial {
        void show(Activity activity);
    }

    public static void launchDefault(Activity activity, String backupAds, String id, String backupId) {
        // The AdMob request carries no keywords.
        loadAdMob(activity, backupAds, id, backupId, BannerAdsManager.request());
    }

    public static void launchWithFallback(Activity activity, String backupAds, String id, String backupId,
                                          String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        // Same path as launchDefault, but the request carries the five keywords in the order
        // given.
        loadAdMob(activity, backupAds, id, backupId, BannerAdsManager.request(keyword1, keyword2, keyword3, keyword4, keyword5));
    }

    public static void launchMax(Activity activity, String backupAds, String id, String backupId) {
        MaxInterstitialAd ad = new MaxInterstitialAd(id, activity);
        ad.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Showing is deferred to the next due call; the activity passed at that time is
                // not used, because the MAX ad shows from the instance built here.
                interstitial = shownOn -> ad.showAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                loadBackup(activity, backupAds, backupId);
            }
        });
        ad.loadAd();
    }

    public static void launchAppLovin(Activity activity, String backupAds, String id, String backupId) {
        AppLovinSdk.getInstance(activity).getAdService().loadNextAdForZoneId(id, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // The AppLovin ad is rendered on the activity passed at show time, which can
                // differ from the one that loaded it.
                interstitial = shownOn -> AppLovinInterstitialAd.create(AppLovinSdk.getInstance(shownOn), shownOn).showAndRender(ad);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                loadBackup(activity, backupAds, backupId);
            }
        });
    }

    public static void launchGoogleAds(Activity activity, String backupAds, String id, String backupId, int interval) {
        // The load starts only after due returns true, which is after any stored ad was shown.
        if (due(activity, interval)) {
            launchDefault(activity, backupAds, id, backupId);
        }
    }

    public static void launchAdmob(Activity activity, String backupAds, String id, String backupId, int interval,
                                   String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        if (due(activity, interval)) {
            launchWithFallback(activity, backupAds, id, backupId, keyword1, keyword2, keyword3, keyword4, keyword5);
        }
    }

    public static void launchApplovinD(Activity activity, String backupAds, String id, String backupId, int interval) {
        if (due(activity, interval)) {
            launchAppLovin(activity, backupAds, id, backupId);
        }
    }

    public static void launchApplovinM(Activity activity, String backupAds, String id, String backupId, int interval) {
        if (due(activity, interval)) {
            launchMax(activity, backupAds, id, backupId);
        }
    }

    // Counts the call; on every interval-th one shows the loaded interstitial, if any, and tells the
    // caller to load the next.
    private static boolean due(Activity activity, int interval) {
        calls++;
        // With interval 3, the first two calls raise calls to 1 and 2 and return false; the third
        // reaches 3, resets to 0, shows any stored ad and returns true.
        if (calls < interval) {
            return false;
        }
        calls = 0;
        if (interstitial != null) {
            interstitial.show(activity);
            // Cleared so a loaded ad is shown at most once.
            interstitial = null;
        }
        return true;
    }

    private static void loadAdMob(Activity activity, String backupAds, String id, String backupId, AdRequest request) {
        InterstitialAd.load(activity, id, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitial = ad::show;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loadBackup(activity, backupAds, backupId);
            }
        });
    }

    // The backup has no backup of its own.
    private static void loadBackup(Activity activity, String backupAds, String backupId) {
        // backupAds must not be null, because a switch on a null String throws
        // NullPointerException; a value matching no case loads nothing.
        switch (backupAds) {
            case "GOOGLE-ADS":
            case "ADMOB":
                launchDefault(activity, "", backupId, "");
                break;
            case "APPLOVIN-M":
            // Unlike the banner backup, the "-NB" names here still load a MAX interstitial.
            case "APPLOVIN-M-NB":
                launchMax(activity, "", backupId, "");
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                launchAppLovin(activity, "", backupId, "");
                break;
        }
    }
}
