/*
 * Installs a downloaded skin by writing the URL's body to custom.png under MainActivity.gameDir.
 * Then, on the main thread, it closes the progress dialog, toasts the skin's name from
 * SkinListAdapter.skins and scans the file. Any exception during the download shows
 * DownloadFailureNotice instead.
 */
package app.skin;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import com.gallevel.youtubers.FavoriteSkinActivity;
import com.gallevel.youtubers.MainActivity;

import app.adapters.SkinListAdapter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FavoriteSkinDownloadTask implements Runnable {
    public final FavoriteSkinActivity activity;
    public final String url;
    public final ProgressDialog progressDialog;

    public FavoriteSkinDownloadTask(FavoriteSkinActivity activity, String url, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        try {
            // A malformed URL throws here and goes straight to the failure notice.
            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            // Read timeout is 15 s, connect timeout 30 s. Expiry throws into the catch, so no UI
            // success callback runs.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream, 5120);
            // The file name is fixed, so each install replaces the previous custom.png; the slash
            // is added here.
            FileOutputStream fos = new FileOutputStream(MainActivity.gameDir + "/custom.png");
            byte[] buffer = new byte[5120];
            int bytesRead;
            // Chunks of up to 5120 bytes are copied until read() returns -1.
            while ((bytesRead = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
            fos.close();
            bis.close();

            // Posted only after the copy loop ends and the file is flushed and closed.
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    FavoriteSkinDownloadTask.this.progressDialog.dismiss();
                    // The name is looked up when the download ends, so it follows selectedPosition at
                    // that moment.
                    Toast.makeText(FavoriteSkinDownloadTask.this.activity, "Install Success skin " + SkinListAdapter.skins.get(FavoriteSkinDownloadTask.this.activity.selectedPosition).name, Toast.LENGTH_LONG).show();
                    // Scans the fixed custom.png path just written.
                    FavoriteSkinDownloadTask.this.activity.scanFile(Uri.fromFile(new File(MainActivity.gameDir + "/custom.png")));
                }
            });

        } catch (Exception exception) {
            // A failed download closes the progress dialog and says so.
            this.activity.runOnUiThread(new DownloadFailureNotice(this.activity, this.progressDialog));
        }
    }
}
