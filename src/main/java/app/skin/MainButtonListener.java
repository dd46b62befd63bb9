package app.skin;

import android.view.View;

import com.gallevel.youtubers.MainActivity;

/**
 * Click handler that calls completeUpdate() on the activity's appUpdateManager. It holds the activity for as
 * long as the listener lives.
 */
public final class MainButtonListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appUpdateManager.completeUpdate();
    }
}
