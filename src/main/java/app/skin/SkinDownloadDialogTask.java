/*
 * Fetches a skin image from url for SkinActivity and stores it as MainActivity.appDir plus
 * fileName. After the copy finishes on the calling thread, a runnable posted to the main thread
 * closes the progress dialog and shows a Download Success alert. It then has the activity scan the
 * file and starts an interstitial chosen by AdConfig.selectedAds. If anything in the download
 * throws, DownloadFailureNotice is posted instead and none of that runs.
 */
package app.skin;

import android.app.ProgressDialog;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.gallevel.youtubers.MainActivity;
import com.gallevel.youtubers.SkinActivity;

import app.ads.init.AdLauncher;

import app.config.AdConfig;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SkinDownloadDialogTask implements Runnable {
    public final SkinActivity activity;
    public final String url;
    public final String fileName;
    public final ProgressDialog progressDialog;

    public SkinDownloadDialogTask(SkinActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        try {
            // A bad URL string fails here and is handled by the catch like any network error.
            URL url = new URL(this.url);
            URLConnection connection = url.openConnection();
            // Read timeout is 15 s, connect timeout 30 s. Expiry lands in the catch and skips all
            // success UI.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(inputStream, 5120);
            // appDir and fileName are concatenated as they are, and an existing file there is
            // truncated and rewritten.
            FileOutputStream fos = new FileOutputStream(MainActivity.appDir + fileName);
            byte[] buffer = new byte[5120];
            int bytesRead;
            // Loops until read() reports end of stream with -1, writing exactly bytesRead bytes
            // per pass, since a read can return less than the buffer.
            while ((bytesRead = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
            }
            fos.flush();
            fos.close();
            bis.close();

            // Success UI starts only after fos and bis are closed, and it runs on the main thread
            // as views require.
            this.activity.runOnUiThread(new Runnable() {
                public final void run() {
                    SkinDownloadDialogTask.this.progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(SkinDownloadDialogTask.this.activity);
                    builder.setCancelable(true);
                    builder.setTitle("Download Success");
                    builder.setMessage("Skin success saved in gallery");

                    // Its OK button only closes the alert.
                    SkinDialogDismissListener closeDialogListener = new SkinDialogDismissListener();

                    builder.setPositiveButton("OK", closeDialogListener);
                    builder.create().show();
                    SkinDownloadDialogTask.this.activity.scanFile(Uri.fromFile(new File(MainActivity.appDir + SkinDownloadDialogTask.this.fileName)));
                    String adNetwork = AdConfig.selectedAds;
                    // Names not listed fall to default and show no ad; the -NB variants share a
                    // launcher with their base names, and every launcher gets the same config ids.
                    switch (adNetwork) {
                        case "GOOGLE-ADS":
                            AdLauncher.launchGoogleAds(SkinDownloadDialogTask.this.activity, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, 0);
                            break;
                        case "ADMOB":
                            AdLauncher.launchAdmob(SkinDownloadDialogTask.this.activity, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, 0, AdConfig.adMobKeyword1, AdConfig.adMobKeyword2, AdConfig.adMobKeyword3, AdConfig.adMobKeyword4, AdConfig.adMobKeyword5);
                            break;
                        case "APPLOVIN-D":
                        case "APPLOVIN-D-NB":
                            AdLauncher.launchApplovinD(SkinDownloadDialogTask.this.activity, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, 0);
                            break;
                        case "APPLOVIN-M":
                        case "APPLOVIN-M-NB":
                            AdLauncher.launchApplovinM(SkinDownloadDialogTask.this.activity, AdConfig.backupAds, AdConfig.interstitialId, AdConfig.backupInterstitialId, 0);
                            break;
                        default:
                            break;
                    }
                }

            });

        } catch (Exception e) {
            // A failed download closes the progress dialog and says so.
            this.activity.runOnUiThread(new DownloadFailureNotice(this.activity, this.progressDialog));
        }
    }
}
