/*
 * Helpers the Robolectric tests call in a set order. serveBackend starts or reuses the local
 * backend and points BackendRequest.url at its app.json. mainActivity builds the main screen with
 * external storage redirected under target, and await spins the main looper while background work
 * finishes. row lays out a RecyclerView so a holder exists at a position, and the AdConfig pair
 * snapshots and restores its public static fields. pressButtons and pressButtonsWithTheImageGone
 * drive a skin screen's Download, Install and Share buttons through success and failure.
 */
package com.gallevel.youtubers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.gallevel.youtuberskinsminecraft.R;

import java.io.File;
import java.lang.reflect.Field;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.AdConfig;
import app.models.SkinItem;
import backend.BackendServer;
import app.data.BackendRequest;

/** Shared steps of the app's tests: the backend stand-in, waiting for answers, list rows, the skin screen's buttons. */
public final class TestSupport {

    /** Serves stubs/backend on its port (already served when another sandbox of this run started it). */
    public static void serveBackend() throws Exception {
        try {
            BackendServer.start("stubs/backend", BackendServer.PORT);
        } catch (BindException alreadyServed) {
        }
        // The URL is set even when the server was already up, so this call also undoes any test
        // that pointed BackendRequest.url elsewhere.
        BackendRequest.url = "http://127.0.0.1:" + BackendServer.PORT + "/app.json";
    }

    /** Volley, Glide and the skin tasks answer on their own threads: run the main looper until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // done is checked before each pass; 500 passes with a 20 ms sleep give about ten seconds
        // before the timed out failure.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after done holds runs whatever the finished work posted to the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As on a device, the public Documents folder lies in external storage; one folder for the run, as FileProvider keeps its roots. */
    public static MainActivity mainActivity() {
        Path storage = Paths.get("target", "storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup runs work posted during setup before the caller looks up views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static View row(RecyclerView list, int position) {
        // Measuring and laying out at 1080 by 4000 pixels creates the holders. A position outside
        // that height has no holder, so the null result ends in a NullPointerException on
        // itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Object[] saveAdConfig() throws Exception {
        // Values are stored by index, so restoreAdConfig relies on getFields listing the fields in
        // the same order as at save time.
        Field[] fields = AdConfig.class.getFields();
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // get(null) reads a static field; an instance field here would throw
            // NullPointerException.
            values[i] = fields[i].get(null);
        }
        return values;
    }

    public static void restoreAdConfig(Object[] values) throws Exception {
        Field[] fields = AdConfig.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            fields[i].set(null, values[i]);
        }
    }

    /** Presses Download, Install and Share on a skin screen showing the served skin image file. */
    public static void pressButtons(SkinActivity screen, String name, String image) throws Exception {
        // The expected bytes come from the folder the server serves, so each check compares a
        // result with its source.
        byte[] served = Files.readAllBytes(Paths.get("stubs/backend/skins", image));
        File saved = new File(MainActivity.appDir, name + ".png");
        // Deleting first makes the later read prove that this click wrote the file.
        saved.delete();
        screen.findViewById(R.id.btnDownload).performClick();
        // Reading the file right after the AlertDialog appears relies on the save finishing before
        // that dialog shows.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Skin success saved in gallery", message.getText().toString());
        // Index 0 is the first broadcast the application sent, so the media scan must come before
        // any other broadcast from the screen.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(screen.getApplication()).getBroadcastIntents().get(0).getAction());

        screen.findViewById(R.id.btnInstall).performClick();
        await(() -> ("Install Success skin " + name).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(served, Files.readAllBytes(new File(MainActivity.gameDir, "custom.png").toPath()));

        // The Download copy is removed first, so bytes read through the content URI cannot come
        // from that file.
        saved.delete();
        screen.findViewById(R.id.btnShare).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be a content URI with read permission granted, so that another
        // app could open it.
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(served, screen.getContentResolver().openInputStream(stream).readAllBytes());
    }

    /** With the skin's image gone from the backend, each button closes its progress dialog and says the download failed. */
    public static void pressButtonsWithTheImageGone(SkinActivity screen) throws Exception {
        screen.skin = new SkinItem(0, "Gone", "http://127.0.0.1:" + BackendServer.PORT + "/skins/gone.png");
        for (int button : new int[]{R.id.btnDownload, R.id.btnInstall, R.id.btnShare}) {
            // Resetting toasts before each click keeps the previous button's failure toast from
            // satisfying the wait.
            ShadowToast.reset();
            screen.findViewById(button).performClick();
            // Taken right after the click and before await, this is the progress dialog that click
            // opened; the assertion then checks that the failure closed it.
            Dialog progress = ShadowDialog.getLatestDialog();
            await(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(progress.isShowing());
        }
    }
}
