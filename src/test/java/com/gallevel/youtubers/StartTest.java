/*
 * Runs the launcher flow under Robolectric with native graphics and a fixed small phone screen.
 * SplashActivity starts, its timer asks for storage permission with request code 112, and the
 * permission result decides whether MainActivity opens. The granted case also waits for the ad
 * config and the first page's list, checks the tab titles and draws the window into a PNG. It
 * saves and restores AdConfig's public static fields around the run, since the splash sets
 * selectedAds. The refused case keeps the splash open.
 */
package com.gallevel.youtubers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallevel.youtuberskinsminecraft.R;
import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import app.adapters.RecentSkinListAdapter;
import app.config.AdConfig;

/**
 * The app's start (README): the launcher's splash with the backend stand-in served, the storage
 * permission granted, then the main screen, saved to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    /**
     * Handed back as the permissions of the simulated result.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SplashActivity splashAfterTimer(BooleanSupplier ready) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(ready);
        // ready is polled first. Advancing the main looper 7 seconds then runs the splash's
        // delayed step, which requests the permission.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Taking that entry here means the next started activity the
        // caller reads is the one caused by the result.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        return splash;
    }

    @Test
    public void splashOpensTheMainScreenOnceStorageIsGranted() throws Exception {
        Object[] defaults = TestSupport.saveAdConfig();
        try {
            TestSupport.serveBackend();
            // Waiting for selectedAds to read ADMOB puts the config in place before the timer
            // runs.
            SplashActivity splash = splashAfterTimer(() -> AdConfig.selectedAds.equals("ADMOB"));
            splash.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            RecyclerView list = main.findViewById(R.id.recImage);
            // The wait covers both the adapter and RecentSkinListAdapter's static items, which
            // fill separately.
            TestSupport.await(() -> list.getAdapter() != null && RecentSkinListAdapter.items.size() > 0);
            TabLayout tabs = main.findViewById(R.id.tabLayout);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                titles.add(tabs.getTabAt(i).getText().toString());
            }
            assertEquals(List.of("Recent", "Favorite", "More", "Privacy Policy"), titles);

            View root = main.getWindow().getDecorView();
            // The decor view has a real size because the Config qualifiers fix the screen at 360
            // by 640 dp at xhdpi; native graphics mode makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so a target folder must exist there.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Tabs: " + titles);
            System.out.println("Skins on the first page: " + RecentSkinListAdapter.items.size());
        } finally {
            TestSupport.restoreAdConfig(defaults);
        }
    }

    @Test
    public void splashStaysWhenStorageIsRefused() throws Exception {
        // ready is true at once, so the timer runs whatever the config holds, and nothing is saved
        // or restored.
        SplashActivity splash = splashAfterTimer(() -> true);
        splash.onRequestPermissionsResult(112, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
