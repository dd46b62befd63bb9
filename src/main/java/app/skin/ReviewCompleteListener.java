/*
 * Handles completion of the in-app review request; only a failed task does anything, and it logs
 * the task's exception.
 */
package app.skin;

import android.util.Log;

import com.gallevel.youtubers.MainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Logs a failed review request; the app goes on without the review.
 */
public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        // getException supplies the failure cause for the log, and the review is skipped without
        // retrying.
        if (!task.isSuccessful()) {
            Log.e("InAppReview", "review request failed", task.getException());
        }
    }
}
