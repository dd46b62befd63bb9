package app.skin;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.gallevel.youtubers.MainActivity;

import java.io.File;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallUpdateHandler implements InstallStateUpdatedListener {

    public final MainActivity activity;

    public InstallUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState obj) {
        MainActivity mainActivity = this.activity;
        InstallState installState = (InstallState) obj;
        File file = MainActivity.appDir;
        // Only code 11 shows the snackbar; every other state is ignored.
        if (installState.installStatus() == 11) {
            Log.d("InstallDownloded", "InstallStatus sucsses");
            mainActivity.showUpdateSnackbar();
        }
    }
}
