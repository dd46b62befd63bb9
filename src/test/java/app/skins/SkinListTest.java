/*
 * Checks the first page's skin list, fed by the local backend server, and the SkinActivity it
 * opens. It also covers what happens when the network is off, when the URL answers with an error,
 * and when the JSON has a bad entry. Each test reaches the backend through the static
 * BackendRequest.url, which two tests change. The After step serves the backend again, which
 * resets that URL to app.json so later tests see the default.
 */
package app.skins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallevel.youtubers.MainActivity;
import com.gallevel.youtubers.SkinActivity;
import com.gallevel.youtubers.TestSupport;
import com.gallevel.youtuberskinsminecraft.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import app.data.BackendRequest;

/** The first page's skin list (AdConfig.nativeMode "no_native") and the skin screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SkinListTest {

    @Before
    public void serve() throws Exception {
        TestSupport.serveBackend();
    }

    @After
    public void restoreUrl() throws Exception {
        TestSupport.serveBackend();
    }

    /**
     * Lays the list out through TestSupport.row so that a holder exists at the position, then
     * reads its title text.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) TestSupport.row(list, position).findViewById(R.id.txtCategory)).getText().toString();
    }

    @Test
    public void servedSkinOpensItsScreenWhoseButtonsSaveInstallAndShare() throws Exception {
        MainActivity main = TestSupport.mainActivity();
        RecyclerView list = main.findViewById(R.id.recImage);
        TestSupport.await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Blue Miner", title(list, 1));
        View row = TestSupport.row(list, 1);
        // Each row's image is a WebView loaded with HTML data that names the skin's image file, so
        // the check searches that data for blue_miner.png.
        assertTrue(shadowOf((android.webkit.WebView) row.findViewById(R.id.imgWall)).getLastLoadData().data.contains("blue_miner.png"));

        row.findViewById(R.id.cdklik).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(SkinActivity.class.getName(), opened.getComponent().getClassName());
        // Robolectric records the started activity without launching it, so the screen is built
        // from the recorded intent to read its name and press its buttons.
        SkinActivity screen = Robolectric.buildActivity(SkinActivity.class, opened).setup().get();
        assertEquals("Blue Miner", ((TextView) screen.findViewById(R.id.txtName)).getText().toString());
        TestSupport.pressButtons(screen, "Blue Miner", "blue_miner.png");
        TestSupport.pressButtonsWithTheImageGone(screen);
    }

    @Test
    public void offlineListComesFromTheAssets() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network info the list comes from the bundled assets: three skins there
        // against four served. No await is needed, because the adapter is already set when
        // mainActivity returns.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RecyclerView list = TestSupport.mainActivity().findViewById(R.id.recImage);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Gold Builder", title(list, 2));
    }

    @Test
    public void failedRequestToastsOnTheSkinAndFavoritePages() throws Exception {
        // The server has no such path, so the request fails. Both the skin page and the favorite
        // page request at start, so two error toasts are awaited.
        BackendRequest.url = "http://127.0.0.1:" + BackendServer.PORT + "/missing.json";
        TestSupport.mainActivity();
        TestSupport.await(() -> ShadowToast.shownToastCount() == 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    @Test
    public void malformedJsonLeavesTheListUnset() throws Exception {
        Path folder = Files.createTempDirectory("backend");
        // The second entry's id is a string. Only the first entry ends up in skins, and the
        // adapter is left unset.
        Files.writeString(folder.resolve("app.json"), "{\"Skin\":[{\"id\":1,\"name_skin\":\"A\",\"install_skin\":\"a.png\"},{\"id\":\"two\"}]}");
        // Passing port 0 and reading the bound port back from the server's address keeps this
        // server apart from the shared one on BackendServer.PORT.
        HttpServer server = BackendServer.start(folder.toString(), 0);
        try {
            BackendRequest.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.json";
            SkinListFragment page = (SkinListFragment) TestSupport.mainActivity().fragments.get(0);
            TestSupport.await(() -> page.skins.size() == 1);
            assertNull(page.recyclerView.getAdapter());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
