/*
 * Checks Play's update info and, when a flexible update applies, starts the update flow hosted by
 * MainActivity.
 */
package app.skin;

import android.content.IntentSender;
import android.util.Log;

import com.gallevel.youtubers.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts a flexible update (request code 17326, handled in MainActivity.onActivityResult) when the
 * update info says one is available and allowed.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks must pass, so no update at all, or an update that does not allow the
        // flexible type, starts nothing.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // The outcome reaches the activity's onActivityResult under request code 17326; a
                // failed intent send is only logged and the app carries on.
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 17326);
            } catch (IntentSender.SendIntentException e) {
                Log.e("AppUpdate", "update flow", e);
            }
        }
    }
}
