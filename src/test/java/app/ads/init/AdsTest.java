/*
 * Robolectric tests that set AdConfig, build MainActivity or call the ad classes directly, then
 * check the views created and the log output for each tag. Each test saves AdConfig before it runs
 * and restores it afterwards, and it resets the static consent state, because all of this is
 * static and would otherwise leak between tests.
 */
package app.ads.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.gallevel.youtubers.TestSupport;
import com.gallevel.youtuberskinsminecraft.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.ump.ConsentInformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.adapters.AdInterleavedAdapter;
import app.adapters.RecentSkinListAdapter;
import app.config.AdConfig;

/** MainActivity's ad setup per AdConfig.selectedAds/backupAds, the interstitial launcher and the native slots. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Holds AdConfig's values from before the test, as TestSupport.saveAdConfig returns them.
     */
    private Object[] saved;

    @Before
    public void save() throws Exception {
        saved = TestSupport.saveAdConfig();
        // Cleared so that a test can tell whether this run created consent information.
        AdConsentStore.consentInformation = null;
    }

    @After
    public void restore() throws Exception {
        TestSupport.restoreAdConfig(saved);
        // The consent test sets REQUIRED, and putting NOT_REQUIRED back keeps later tests from
        // seeing it.
        ConsentInformation.status = ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    /** Builds MainActivity with these settings and returns what landed in layAds, or null. */
    private static View banner(String selected, String backup, String bannerId, String backupBannerId) {
        AdConfig.selectedAds = selected;
        AdConfig.backupAds = backup;
        AdConfig.bannerId = bannerId;
        AdConfig.backupBannerId = backupBannerId;
        // mainActivity builds the activity, which reads AdConfig, so the settings above must be in
        // place first.
        RelativeLayout layAds = TestSupport.mainActivity().findViewById(R.id.layAds);
        // At most one view may land here, so a banner and its fallback never show together.
        assertTrue(layAds.getChildCount() <= 1);
        return layAds.getChildAt(0);
    }

    private static String logs(String tag) {
        // Joins the messages in log order with newlines so that assertions compare the whole
        // sequence; a tag with no logs gives an empty string.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void googleAdsStartsAdMobAndMaxWithoutConsentAndShowsItsBanner() {
        assertTrue(banner("GOOGLE-ADS", "APPLOVIN-M", "g", "m") instanceof AdView);
        assertTrue(logs("MyApp").startsWith("Adapter name: com.google.android.gms.ads.MobileAds"));
        assertEquals("initialized, mediation provider max", logs("AppLovinSdk"));
        assertEquals("AppLovin SDK initialized", logs("AppLovin"));
        // GOOGLE-ADS starts without requesting consent, so no consent information is created.
        assertNull(AdConsentStore.consentInformation);
    }

    @Test
    public void appLovinDStartsAppLovinAndAdMobAndShowsItsBanner() {
        assertTrue(banner("APPLOVIN-D", "ADMOB", "d", "a") instanceof AppLovinAdView);
        assertTrue(logs("MyApp").startsWith("Adapter name: com.google.android.gms.ads.MobileAds"));
        assertTrue(logs("AppLovinSdk").startsWith("initialized"));
        // APPLOVIN-D logs nothing under the AppLovin tag.
        assertEquals("", logs("AppLovin"));
    }

    @Test
    public void failedBannerFallsBackToTheBackupNetworksBanner() {
        // An empty primary banner id falls back to the backup network's banner, while an -NB
        // network, whether primary or backup, leaves layAds empty.
        assertTrue(banner("APPLOVIN-D", "APPLOVIN-M", "", "m") instanceof MaxAdView);
        assertNull(banner("ADMOB", "APPLOVIN-D-NB", "", "d"));
        assertNull(banner("APPLOVIN-M-NB", "ADMOB", "m", "a"));
    }

    @Test
    public void admobRequestsConsentUnderAgeAndShowsTheRequiredForm() {
        ConsentInformation.status = ConsentInformation.ConsentStatus.REQUIRED;
        assertTrue(banner("ADMOB", "", "a", "") instanceof AdView);
        // The consent request is tagged as under the age of consent, and the form moves the status
        // from REQUIRED to OBTAINED.
        assertTrue(AdConsentStore.params.isTagForUnderAgeOfConsent());
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, AdConsentStore.consentInformation.getConsentStatus());
    }

    @Test
    public void interstitialIsShownOnceEveryIntervalCallsFromTheBackupWhenTheFirstFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // The launcher's call counter is static, so it is reset before counting.
        AdLauncher.calls = 0;
        AdLauncher.launchMax(activity, "ADMOB", "", "a");
        for (int i = 0; i < 5; i++) {
            AdLauncher.launchAdmob(activity, "", "b", "", 2, "k1", "k2", "k3", "k4", "k5");
        }
        // Six calls in all show two interstitials: a from the first call, then b from the backup
        // id, since the first id is empty.
        assertEquals("shown a\nshown b", logs("InterstitialAd"));
        AdLauncher.launchApplovinD(activity, "", "", "", 0);
        assertEquals("shown a\nshown b\nshown b", logs("InterstitialAd"));
        // With empty ids and an interval of 0, the last call still shows b once more, and no
        // interstitial is held afterwards.
        assertNull(AdLauncher.interstitial);
    }

    @Test
    public void interleavedListHasANativeSlotAfterEveryIntervalSkinsFromTheBackupWhenTheFirstFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdInterleavedAdapter.AdAdapterConfig config = new AdInterleavedAdapter.AdAdapterConfig();
        config.adapter = new RecentSkinListAdapter(new ArrayList<>(Collections.nCopies(7, null)), activity);
        config.adLayoutId = R.layout.item_admob_native_ad;
        config.adContainerId = R.id.native_ad_container;
        config.interval = 3;
        AdInterleavedAdapter adapter = new AdInterleavedAdapter(config);
        // Ads start disabled, so the count is just the seven skins and position 3 is a skin row of
        // type 0.
        assertEquals(7, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(3));
        config.adsEnabled = true;
        // With an interval of 3, seven skins gain two slots: skins at 0 to 2, an ad at 3, skins at
        // 4 to 6, an ad at 7 and a skin at 8, for 9 rows, with 900 marking an ad row.
        assertEquals(9, adapter.getItemCount());
        for (int position = 0; position < 9; position++) {
            assertEquals(position == 3 || position == 7 ? 900 : 0, adapter.getItemViewType(position));
        }

        AdConfig.selectedAds = "ADMOB";
        AdConfig.backupAds = "APPLOVIN-M";
        AdConfig.backupNativeId = "m";
        FrameLayout parent = new FrameLayout(activity);
        // With ADMOB as primary and APPLOVIN-M as backup, the slot holds a Max native view, and
        // its revenue log names the backup id m.
        assertTrue(slot(adapter, parent) instanceof MaxNativeAdView);
        assertTrue(logs("MaxRevenue").startsWith("Revenue 0.0 from m"));
        AdConfig.selectedAds = "APPLOVIN-M";
        AdConfig.backupAds = "ADMOB";
        // Swapping the two networks puts an AdMob NativeAdView in the slot instead.
        assertTrue(slot(adapter, parent) instanceof NativeAdView);
    }

    private static View slot(AdInterleavedAdapter adapter, FrameLayout parent) {
        // Creates a holder for ad view type 900 and returns the first view placed in its ad
        // layout.
        return ((AdInterleavedAdapter.AdViewHolder) adapter.onCreateViewHolder(parent, 900)).adLayout.getChildAt(0);
    }
}
