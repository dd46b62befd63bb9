package app.skin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * Posted to the UI thread when a skin download fails: closes the progress dialog and tells the
 * user.
 */
public final class DownloadFailureNotice implements Runnable {
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public DownloadFailureNotice(Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        this.progressDialog.dismiss();
        Toast.makeText(this.activity, "Download failed", Toast.LENGTH_LONG).show();
    }
}
