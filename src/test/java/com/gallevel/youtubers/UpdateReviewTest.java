/*
 * Robolectric tests of how MainActivity handles in-app updates and in-app reviews. Two nested
 * shadows replace the Play Core factories, so MainActivity receives Play Core's fakes when it
 * builds its managers. StoreWithUpdate keeps its fake in a static so a test can play the user and
 * the download. StoreWithReview sets a static flag when the review flow launches. Each test picks
 * one shadow through @Config, except the last, which runs with the real factories.
 */
package com.gallevel.youtubers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** In-app update and review, with Play Core's own fake managers standing in for the store. */
@RunWith(RobolectricTestRunner.class)
public class UpdateReviewTest {

    /** Hands MainActivity a fake update manager that offers an update. */
    @Implements(AppUpdateManagerFactory.class)
    public static class StoreWithUpdate {
        /**
         * Replaced on every create call, so it holds the manager of the activity built most
         * recently; tests read it only after building one.
         */
        static FakeAppUpdateManager manager;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            manager = new FakeAppUpdateManager(context);
            // Offers an update with version code 2, so an update check from MainActivity finds
            // one.
            manager.setUpdateAvailable(2);
            return manager;
        }
    }

    /** Hands MainActivity a fake review manager that records the launched flow. */
    @Implements(ReviewManagerFactory.class)
    public static class StoreWithReview {
        /**
         * Static because the test reaches this shadow only through the factory, and it outlives a
         * single test.
         */
        static boolean launched;

        @Implementation
        protected static ReviewManager create(Context context) {
            return new FakeReviewManager(context) {
                @Override
                public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                    launched = true;
                    return super.launchReviewFlow(activity, info);
                }
            };
        }
    }

    @Test
    @Config(shadows = StoreWithUpdate.class)
    public void availableUpdateIsDownloadedThenRestartCompletesIt() throws Exception {
        MainActivity main = TestSupport.mainActivity();
        FakeAppUpdateManager store = StoreWithUpdate.manager;
        // True only if MainActivity started a flexible update flow by itself while being created.
        assertTrue(store.isConfirmationDialogVisible());

        // These steps take the fake through a flexible download in the order a user would; on
        // completion the fake notifies the listener MainActivity registered.
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        // Waits rather than checking at once, since the snackbar may not exist yet when
        // downloadCompletes returns.
        TestSupport.await(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", message.getText().toString());
        // The click is expected to make MainActivity complete the update, which the fake shows as
        // its install splash screen.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    @Config(shadows = StoreWithUpdate.class)
    public void closedMainScreenNoLongerHearsTheDownload() throws Exception {
        // Built directly so the test holds the controller and can end the lifecycle itself.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        FakeAppUpdateManager store = StoreWithUpdate.manager;
        store.userAcceptsUpdate();
        store.downloadStarts();
        screen.pause().stop().destroy();
        store.downloadCompletes();
        // Runs everything posted to the main looper, so a snackbar from a listener still
        // registered would have appeared before the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().findViewById(com.google.android.material.R.id.snackbar_text));
    }

    @Test
    @Config(shadows = StoreWithReview.class)
    public void successfulReviewRequestLaunchesTheFlow() throws Exception {
        // Cleared first so a value left by an earlier test cannot pass this one.
        StoreWithReview.launched = false;
        TestSupport.mainActivity();
        TestSupport.await(() -> StoreWithReview.launched);
    }

    @Test
    public void mainScreenStartsWithoutTheStoreApp() throws Exception {
        MainActivity main = TestSupport.mainActivity();
        // Expects exactly one InAppReview log entry, and the screen must still hold four
        // fragments.
        TestSupport.await(() -> ShadowLog.getLogsForTag("InAppReview").size() == 1);
        assertEquals(4, main.fragments.size());
    }
}
