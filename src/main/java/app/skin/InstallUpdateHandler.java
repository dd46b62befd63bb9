/*
 * Play Core install listener for MainActivity that reacts only when an update has finished
 * downloading, by logging it and asking the activity to show its update snackbar.
 */
package app.skin;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.gallevel.youtubers.MainActivity;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallUpdateHandler implements InstallStateUpdatedListener {

    /**
     * Held for the listener's lifetime to reach showUpdateSnackbar.
     */
    public final MainActivity activity;

    public InstallUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // Only a finished download shows the snackbar; every other state is ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("InstallDownloded", "InstallStatus sucsses");
            activity.showUpdateSnackbar();
        }
    }
}
