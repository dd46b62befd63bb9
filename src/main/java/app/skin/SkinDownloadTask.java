/*
 * Installs a skin for SkinActivity by copying the URL's body to custom.png in
 * MainActivity.gameDir. Then, on the main thread, it closes the progress dialog, toasts the skin
 * name taken from RecentSkinListAdapter.items and scans the file. Exceptions in the download go to
 * DownloadFailureNotice.
 */
package app.skin;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import com.gallevel.youtubers.MainActivity;
import com.gallevel.youtubers.SkinActivity;

import app.adapters.RecentSkinListAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SkinDownloadTask implements Runnable {
    public final SkinActivity activity;
    public final String url;
    public final ProgressDialog progressDialog;

    public SkinDownloadTask(SkinActivity activity, String url, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        try {
            // A malformed URL throws here too and reaches the failure notice.
            URL url = new URL(this.url);
            URLConnection ucon = url.openConnection();
            // Read timeout is 15 s, connect timeout 30 s. Expiry throws into the catch, so nothing
            // but the failure is shown.
            ucon.setReadTimeout(15000);
            ucon.setConnectTimeout(30000);
            InputStream inputStream = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream, 5120);
            // The name under gameDir is fixed, so every install overwrites the last one;
            // FavoriteSkinDownloadTask writes the same path.
            FileOutputStream fos = new FileOutputStream(MainActivity.gameDir + "/custom.png");
            byte[] buffer = new byte[5120];
            int bytesRead;
            // Copies in chunks of up to 5120 bytes until read() gives -1.
            while ((bytesRead = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
            fos.close();
            bis.close();

            // Runs only after the copy loop ends and both streams are closed.
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    SkinDownloadTask.this.progressDialog.dismiss();
                    // The name comes from RecentSkinListAdapter at the selectedPosition current when
                    // the download ends.
                    Toast.makeText(SkinDownloadTask.this.activity, "Install Success skin " + RecentSkinListAdapter.items.get(SkinDownloadTask.this.activity.selectedPosition).name, Toast.LENGTH_LONG).show();
                    // Scans the custom.png just written.
                    SkinDownloadTask.this.activity.scanFile(Uri.fromFile(new File(MainActivity.gameDir + "/custom.png")));
                }
            });

        } catch (Exception e) {
            // A failed download closes the progress dialog and says so.
            this.activity.runOnUiThread(new DownloadFailureNotice(this.activity, this.progressDialog));
        }
    }
}
