/*
 * Continues the consent flow after the consent information has been updated. It reads the shared
 * consent information and, when a form is required, loads it with itself as the load listener,
 * then shows it; failures and dismissals are handled by ConsentFailureListener.
 */
package app.ads.init;

import com.gallevel.youtubers.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * On the consent answer, loads and shows the consent form when one is available and consent is
 * still required.
 */
public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    public ConsentInfoUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Read from the static store, so AdConsentStore.consentInformation must be set before this
        // callback runs.
        ConsentInformation info = AdConsentStore.consentInformation;
        if (info.isConsentFormAvailable() && info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // Passing this routes the loaded form to onConsentFormLoadSuccess.
            UserMessagingPlatform.loadConsentForm(activity, this, new ConsentFailureListener());
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        // Shown on the activity given at construction.
        form.show(activity, new ConsentFailureListener());
    }
}
