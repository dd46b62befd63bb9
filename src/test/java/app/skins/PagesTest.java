/*
 * Drives the main activity's other pages under Robolectric against the local backend server. The
 * More page's bundled skins open the favorite-skin screen, and the Favorite page lists served
 * entries whose images open links. The Privacy page loads a bundled HTML asset, and switching
 * pages recolors the tabs. A back press opens the exit dialog, whose No, Rate, Share and Yes
 * buttons are checked in turn. Each test gets a fresh MainActivity from start, after serveBackend
 * has pointed requests at the local server.
 */
package app.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.gallevel.youtubers.FavoriteSkinActivity;
import com.gallevel.youtubers.MainActivity;
import com.gallevel.youtubers.TestSupport;
import com.gallevel.youtuberskinsminecraft.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's other pages, its tabs and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        TestSupport.serveBackend();
        main = TestSupport.mainActivity();
    }

    private void showPage(int page) {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Idling the main looper runs the work posted by the page change, so the page's views are
        // attached before the test looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int tabColor(int tab) {
        // Reads the tab view's background as a ColorDrawable; it fails with ClassCastException if
        // that background is not a plain color.
        return ((ColorDrawable) ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(tab).view.getBackground()).getColor();
    }

    @Test
    public void morePageOpensABundledSkinWhoseButtonsSaveInstallAndShare() throws Exception {
        showPage(2);
        // Page index 2 is the More page; fragments holds the pages in tab order.
        MoreSkinsFragment page = (MoreSkinsFragment) main.fragments.get(2);
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        // cdklik is the clickable part of the row. Robolectric only records the started
        // FavoriteSkinActivity, so the test builds that screen itself from the recorded intent.
        TestSupport.row(page.recyclerView, 0).findViewById(R.id.cdklik).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(FavoriteSkinActivity.class.getName(), opened.getComponent().getClassName());
        FavoriteSkinActivity screen = Robolectric.buildActivity(FavoriteSkinActivity.class, opened).setup().get();
        // red_knight.png is read from stubs/backend/skins inside pressButtons, to compare against
        // the bytes the buttons save.
        TestSupport.pressButtons(screen, "Red Knight", "red_knight.png");
        TestSupport.pressButtonsWithTheImageGone(screen);
    }

    @Test
    public void favoritePageListsTheServedEntriesAndOpensTheirLinks() throws Exception {
        FavoriteFragment page = (FavoriteFragment) main.fragments.get(1);
        // The Favorite page is not the shown one, so it is read straight from fragments, and the
        // test waits for its adapter, which is set from another thread.
        TestSupport.await(() -> page.adapter != null);
        assertEquals(2, page.adapter.getItemCount());
        TextView title = TestSupport.row(page.recyclerView, 1).findViewById(R.id.txtCategory);
        assertEquals("More Apps", title.getText().toString());
        // Clicking the image of the second row starts a view intent carrying that entry's link.
        TestSupport.row(page.recyclerView, 1).findViewById(R.id.imgWall).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/more-apps", link.getDataString());
    }

    @Test
    public void privacyPageShowsTheBundledPolicy() {
        showPage(3);
        WebView policy = main.findViewById(R.id.webpri);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(policy).getLastLoadedUrl());
    }

    @Test
    public void switchingPagesMarksTheSelectedTab() {
        assertEquals(ContextCompat.getColor(main, R.color.c_home), tabColor(0));
        showPage(2);
        // The selected tab takes its page's color and the others turn black, so after moving to
        // page 2, tab 0 is black.
        assertEquals(ContextCompat.getColor(main, R.color.c_more), tabColor(2));
        assertEquals(Color.BLACK, tabColor(0));
    }

    private DialogFragment exitDialog() {
        main.onBackPressed();
        // onBackPressed shows the exit dialog instead of finishing; idling commits the fragment
        // transaction so findFragmentByTag can find the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_info");
    }

    @Test
    public void backAsksBeforeExitingAndOffersRateAndShare() {
        DialogFragment dialog = exitDialog();
        // No only dismisses the dialog and leaves the activity running, so a second back press is
        // needed to bring it up again.
        dialog.getView().findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.getDialog().isShowing());
        assertFalse(main.isFinishing());

        dialog = exitDialog();
        // Rate leaves the dialog open, so Share is pressed on the same dialog before Yes finishes
        // the activity.
        dialog.getView().findViewById(R.id.btn_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.gallevel.youtuberskinsminecraft", shadowOf(main).getNextStartedActivity().getDataString());
        dialog.getView().findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(main.getString(R.string.shareit) + " https://play.google.com/"));
        dialog.getView().findViewById(R.id.btn_yes).performClick();
        assertTrue(main.isFinishing());
    }
}
