/*
 * Saves a downloaded skin image as MainActivity.appDir plus fileName for SkinActivity and hands it
 * to other apps. The blocking copy runs first. Then the main thread closes the progress dialog,
 * toasts the save folder, scans the file and opens a share chooser with a FileProvider Uri. Any
 * exception before posting shows DownloadFailureNotice.
 */
package app.skin;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.gallevel.youtubers.MainActivity;
import com.gallevel.youtubers.SkinActivity;
import com.gallevel.youtuberskinsminecraft.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SkinSaveAndShareTask implements Runnable {
    public final SkinActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog progressDialog;

    public SkinSaveAndShareTask(SkinActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        try {
            URL url = new URL(this.url);
            URLConnection ucon = url.openConnection();
            // Read timeout is 15 s, connect timeout 30 s. Any failure skips the toast, scan and
            // share, and the failure is shown instead.
            ucon.setReadTimeout(15000);
            ucon.setConnectTimeout(30000);
            InputStream inputStream = ucon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream, 5120);
            // fileName is appended to appDir with no separator, and an existing file of that name
            // is replaced.
            FileOutputStream fos = new FileOutputStream(MainActivity.appDir + fileName);
            byte[] buffer = new byte[5120];
            int bytesRead;
            // bytesRead can be less than 5120, so only that many bytes are written each pass until
            // read() returns -1.
            while ((bytesRead = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
            fos.close();
            bis.close();

            // Posted after the copy loop ends and both streams are closed.
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    SkinSaveAndShareTask.this.progressDialog.dismiss();
                    // The folder name shown is the app_name string resource.
                    Toast.makeText(SkinSaveAndShareTask.this.activity, "Save Success to Folder " + SkinSaveAndShareTask.this.activity.getString(R.string.app_name), Toast.LENGTH_LONG).show();
                    SkinSaveAndShareTask.this.activity.scanFile(Uri.fromFile(new File(MainActivity.appDir + SkinSaveAndShareTask.this.fileName)));
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Receivers read the file through the app's FileProvider, with a read grant.
                    Uri uri = FileProvider.getUriForFile(SkinSaveAndShareTask.this.activity, SkinSaveAndShareTask.this.activity.getPackageName() + ".fileprovider", new File(MainActivity.appDir + SkinSaveAndShareTask.this.fileName));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Receivers are told the stream is image/jpeg.
                    share.setType("image/jpeg");
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    // Wrapping the intent in a chooser makes the user pick the target app, under
                    // the title Share image using.
                    SkinSaveAndShareTask.this.activity.startActivity(Intent.createChooser(share, "Share image using"));
                }
            });

        } catch (Exception e) {
            // A failed download closes the progress dialog and says so.
            this.activity.runOnUiThread(new DownloadFailureNotice(this.activity, this.progressDialog));
        }
    }

}
