/*
 * Handles the failure side of an AdMob native ad load. It keeps the backup network, backup id and
 * slot layout, and on failure passes them to NativeAdHolder.loadBackup; AdmobNativeAdCallback
 * handles a successful load.
 */
package app.ads.init;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** When the AdMob native ad fails, loads the backupAds network's one into the slot's layAds. */
public final class AdmobNativeAdListener extends AdListener {
    public final String backupAds;
    public final Activity activity;
    public final String backupId;
    public final RelativeLayout layAds;

    public AdmobNativeAdListener(String backupAds, Activity activity, String backupId, RelativeLayout layAds) {
        this.backupAds = backupAds;
        this.activity = activity;
        this.backupId = backupId;
        this.layAds = layAds;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // backupAds must be non-null, since loadBackup switches on it.
        NativeAdHolder.loadBackup(backupAds, activity, backupId, layAds);
    }
}
