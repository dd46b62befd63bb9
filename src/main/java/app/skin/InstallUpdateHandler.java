package app.skin;

import android.util.Log;

import com.google.android.play.core.install.InstallState;
import com.gallevel.youtubers.MainActivity;

import java.io.File;

import app.listener.InstallUpdateListener;

public final class InstallUpdateHandler implements InstallUpdateListener {

    public final MainActivity activity;

    public InstallUpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(Object obj) {
        MainActivity mainActivity = this.activity;
        // obj must be an InstallState; anything else throws ClassCastException.
        InstallState installState = (InstallState) obj;
        File file = MainActivity.appDir;
        // Only code 11 shows the snackbar; every other state is ignored.
        if (installState.c() == 11) {
            Log.d("InstallDownloded", "InstallStatus sucsses");
            mainActivity.showUpdateSnackbar();
        }
    }
}
