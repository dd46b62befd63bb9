/*
 * Receives the ReviewInfo of a successful review request and passes it, with the activity, to the
 * activity's review manager.
 */
package app.skin;

import com.gallevel.youtubers.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;

/**
 * Launches the review flow once the review request succeeded.
 */
public final class ReviewTaskListener implements OnSuccessListener<ReviewInfo> {
    public final MainActivity activity;

    public ReviewTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReviewInfo reviewInfo) {
        // The activity hosts the review flow, and reviewInfo must come from this request.
        activity.inAppReviewManager.launchReviewFlow(activity, reviewInfo);
    }
}
