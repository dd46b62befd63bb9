/*
 * Main screen of the app. On creation it prepares two storage folders, may send the user to a
 * browser, starts in-app update and review checks, sets up consent and ad SDKs for the configured
 * network, and builds a tabbed pager. Static strings in AdConfig choose each ad branch, so the
 * three switch statements on selectedAds have to stay in step. The update listener registered in
 * onCreate is unregistered in onDestroy. The TabConfigurator's TabLayout reference is set in
 * onStart and cleared in onStop.
 */
package com.gallevel.youtubers;

import app.skin.UpdateInfoListener;
import app.skin.ReviewTaskListener;

import app.ads.init.AdConsentStore;
import app.ads.init.AdInitializer;
import app.ads.init.AdLauncher;
import app.ads.init.AdapterStatusLogger;
import app.ads.init.AdapterStatusLoggerB;
import app.ads.init.BannerAdsManager;
import app.ads.init.ConsentFailureListener;
import app.ads.init.ConsentInfoUpdateListener;

import adsetup.SdkConfig;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.gallevel.youtuberskinsminecraft.R;

import app.config.AdConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import app.skin.ReviewCompleteListener;

import app.skin.ExitDialogFragment;
import app.skin.InstallUpdateHandler;
import app.skin.MainButtonListener;

import app.skin.TabConfigurator;

import app.skins.FavoriteFragment;
import app.skins.MoreSkinsFragment;
import app.skins.PolicyFragment;
import app.skins.SkinListFragment;
import app.skins.SkinsFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * Both folders are static, so each onCreate sets them and other classes can read them without
     * an instance; they stay null until the first onCreate.
     */
    public static File appDir;
    public static File gameDir;
    public TabConfigurator tabConfigurator;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles and colour ids are indexed in the same order as the addTab calls at the end of
     * onCreate, with index 0 being the first tab.
     */
    public String[] tabTitles = new String[]{"Recent", "Favorite", "More", "Privacy Policy"};
    public int[] tabIconColors = new int[]{R.color.c_home, R.color.c_favorite, R.color.c_more, R.color.c_privacy};
    public ReviewManager inAppReviewManager;
    public AppUpdateManager appUpdateManager;
    /**
     * Created together with the activity; registerListener and unregisterListener must both
     * receive this same instance.
     */
    public InstallUpdateHandler updateStateListener = new InstallUpdateHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int apiLevel = Build.VERSION.SDK_INT;
        File externalStorage = Environment.getExternalStorageDirectory();
        // From API level 30 (R) onward, the public Documents folder replaces the storage root as
        // the base folder.
        if (apiLevel >= Build.VERSION_CODES.R) {
            externalStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        }

        // Concatenating a File with a String uses the File's path string, which gives
        // <base>/games/com.mojang/minecraftpe/.
        gameDir = new File(externalStorage + "/games/com.mojang/minecraftpe/");
        if (!gameDir.exists()) {
            gameDir.mkdirs();
        }
        // Uses the same API-level split as above, and the folder is named after the app_name
        // string resource.
        if (apiLevel >= Build.VERSION_CODES.R) {
            appDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + getString(R.string.app_name));
        } else {
            appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        }

        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        // finish() only schedules the end of the activity, so execution continues into all the
        // setup below.
        if(AdConfig.redirectFlag.equals("1")) {
            String url = AdConfig.redirectUrl;
            Intent browser = new Intent(Intent.ACTION_VIEW);
            browser.setData(Uri.parse(url));
            startActivity(browser);
            finish();
        }

        // The success listener for the update info task runs on the main thread, through the
        // executor created below.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Register the listener.
        appUpdateManager.registerListener(updateStateListener);
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        UpdateInfoListener updateInfoListener = new UpdateInfoListener(this);
        // MAIN_THREAD is reused below for the review task's complete listener.
        Executor executor = TaskExecutors.MAIN_THREAD;
        appUpdateInfoTask.addOnSuccessListener(executor, updateInfoListener);

        inAppReviewManager = ReviewManagerFactory.create(this);
        // Without the store app the request fails by itself, so only the complete listener fires.
        Task<ReviewInfo> reviewInfoTask = inAppReviewManager.requestReviewFlow();
        // This success listener is added without an executor, so it runs on the Task API's default
        // main-thread executor.
        reviewInfoTask.addOnSuccessListener(new ReviewTaskListener(this));
        reviewInfoTask.addOnCompleteListener(executor, new ReviewCompleteListener(this));

        // Only ADMOB requests a consent update. setTagForUnderAgeOfConsent(true) marks the request
        // as coming from users under the age of consent, and both the parameters and the consent
        // information are kept in static AdConsentStore fields.
        switch (AdConfig.selectedAds) {
            case "ADMOB":
                ConsentRequestParameters.Builder consentBuilder = new ConsentRequestParameters.Builder();
                consentBuilder.setTagForUnderAgeOfConsent(true);
                AdConsentStore.params = consentBuilder.build();
                AdConsentStore.consentInformation = UserMessagingPlatform.getConsentInformation(this);
                AdConsentStore.consentInformation.requestConsentInfoUpdate(this, AdConsentStore.params, new ConsentInfoUpdateListener(this), new ConsentFailureListener());
        }

        // Initialises the ad SDKs. The two Google options also start the backup network named by
        // backupAds, and any other value of selectedAds or backupAds starts nothing here.
        switch (AdConfig.selectedAds) {
            case "GOOGLE-ADS":
                MobileAds.initialize(this, new AdapterStatusLoggerB());
                switch (AdConfig.backupAds) {
                    case "APPLOVIN-M":
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(SdkConfig.INIT_LISTENER);
                        // Sets muted to the opposite of its current value, so the result depends
                        // on the SDK's setting before this call.
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                }
                break;
            case "ADMOB":
                MobileAds.initialize(this, new AdapterStatusLogger());
                switch (AdConfig.backupAds) {
                    case "APPLOVIN-M":
                        AppLovinSdk.getInstance(this).setMediationProvider("max");
                        AppLovinSdk.getInstance(this).initializeSdk(SdkConfig.INIT_LISTENER);
                        AppLovinSdk.getInstance(this).getSettings().setMuted(!AppLovinSdk.getInstance(this).getSettings().isMuted());
                        break;
                    case "APPLOVIN-D":
                        AppLovinSdk.initializeSdk(this);
                        break;
                }
                break;
            // Each -NB value starts the same SDK as its base value; the two differ only in the
            // banner step below.
            case "APPLOVIN-M":
            case "APPLOVIN-M-NB":
                AdInitializer.initSdkWithMediation(this, AdConfig.backupAds);
                break;
            case "APPLOVIN-D":
            case "APPLOVIN-D-NB":
                AdInitializer.initSdk(this, AdConfig.backupAds);
                break;
        }

        // layAds is the container the banner loaders fill. Each interstitial launcher that follows
        // receives both the primary and the backup id.
        RelativeLayout layAds = findViewById(R.id.layAds);
        switch (AdConfig.selectedAds) {
            case "GOOGLE-ADS":
                BannerAdsManager.loadBanner(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                AdLauncher.launchDefault(this, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "ADMOB":
                BannerAdsManager.loadAdMobBanner(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId, AdConfig.adMobKeyword1, AdConfig.adMobKeyword2, AdConfig.adMobKeyword3, AdConfig.adMobKeyword4, AdConfig.adMobKeyword5);
                AdLauncher.launchWithFallback(this, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, AdConfig.adMobKeyword1, AdConfig.adMobKeyword2, AdConfig.adMobKeyword3, AdConfig.adMobKeyword4, AdConfig.adMobKeyword5);
                break;
            case "APPLOVIN-M":
                BannerAdsManager.loadMaxBanner(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                // falls through: the "-NB" variant only skips the banner
            case "APPLOVIN-M-NB":
                AdLauncher.launchMax(this, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
            case "APPLOVIN-D":
                BannerAdsManager.loadAppLovinBanner(this, layAds, AdConfig.backupAds, AdConfig.bannerId, AdConfig.backupBannerId);
                // falls through: the "-NB" variant only skips the banner
            case "APPLOVIN-D-NB":
                AdLauncher.launchAppLovin(this, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId);
                break;
        }

        // Any other nativeMode value adds no first page, so the pager would then begin with
        // FavoriteFragment.
        if (AdConfig.nativeMode.equals("yes_native")) {
            fragments.add(new SkinsFragment());
        } else if (AdConfig.nativeMode.equals("no_native")) {
            fragments.add(new SkinListFragment());
        }

        fragments.add(new FavoriteFragment());
        fragments.add(new MoreSkinsFragment());
        fragments.add(new PolicyFragment());

        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter serves pages directly from the fragments list, so the list must be fully
        // built before setAdapter. Positions run from 0 to size minus 1.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public final int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // This links the tabs to the pager pages, and the configurator below receives the same
        // TabLayout.
        tabLayout.setupWithViewPager(viewPager);

        tabConfigurator = new TabConfigurator(tabLayout);

        // Titles, icons and colour ids are passed in pager order, and selectTab(0) then picks the
        // first tab.
        tabConfigurator.addTab(tabTitles[0], R.drawable.ic_baseline_list_24, tabIconColors[0]);
        tabConfigurator.addTab(tabTitles[1], R.drawable.ic_baseline_favorite_24, tabIconColors[1]);
        tabConfigurator.addTab(tabTitles[2], R.drawable.ic_baseline_apps_24, tabIconColors[2]);
        tabConfigurator.addTab(tabTitles[3], R.drawable.ic_baseline_privacy_tip_24, tabIconColors[3]);
        tabConfigurator.tabBackgroundColor = Color.BLACK;
        tabConfigurator.selectTab(0);

        // Register the configurator as a page change listener of the pager.
        viewPager.addOnPageChangeListener(tabConfigurator);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 17326 are handled here. The in-app update failure code
        // shows a long toast and logs the code.
        if (requestCode == 17326) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode != RESULT_OK) {
                        Toast.makeText(MainActivity.this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", "" + resultCode);
                    }
                    break;
                case RESULT_CANCELED:
                    if (resultCode != RESULT_CANCELED) {
                        Toast.makeText(MainActivity.this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                    }
                    break;
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    Toast.makeText(MainActivity.this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                    Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    break;
            }
        }
    }

    /**
     * The Snackbar is anchored to the drawer_layout view and stays shown until it is dismissed or
     * its RESTART action is tapped, which MainButtonListener handles.
     */
    public final void showUpdateSnackbar() {
        View view = findViewById(R.id.drawer_layout);
        MainButtonListener restartListener = new MainButtonListener(this);
        int color = getResources().getColor(R.color.colorPrimary);
        Snackbar.make(view, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", restartListener).setActionTextColor(color).show();
    }

    /**
     * The exit dialog appears on every back press. The default back behaviour also runs only when
     * the launching intent carried a true LOGOUT extra.
     */
    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ExitDialogFragment exitDialog = new ExitDialogFragment();
        exitDialog.show(fragmentManager, "fragment_info");
        if (getIntent().getBooleanExtra("LOGOUT", false)) {
            super.onBackPressed();
        }
    }

    /**
     * Takes a View, the shape a layout onClick attribute requires. It sends plain text made of the
     * shareit string followed by the store page address.
     */
    public void shareialog(View v) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.gallevel.youtuberskinsminecraft");
        share.setType("text/plain");
        startActivity(share);
    }

    public void ratedialog(View v) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.gallevel.youtuberskinsminecraft"));
        startActivity(i);
    }

    /**
     * The body is empty, so a click routed here has no effect.
     */
    public void closedialog(View v) {
    }

    /**
     * finishAffinity closes the activities of this task, and System.exit(0) then ends the process.
     */
    public void exitdialog(View v) {
        finishAffinity();
        System.exit(0);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Restores the layout reference that onStop clears. onCreate always runs before onStart,
        // so tabConfigurator is already set here.
        tabConfigurator.tabLayout = findViewById(R.id.tabLayout);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Paired with onStart: between onStop and the next onStart the configurator holds no
        // TabLayout.
        tabConfigurator.tabLayout = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registerListener call in onCreate and passes the same updateStateListener
        // instance.
        appUpdateManager.unregisterListener(updateStateListener);
    }
}
