package app.ads.init;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Logs a failed consent request, form load or form; ads go on without the consent. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", "Consent info update failed: " + error.getMessage());
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        Log.w("Consent", "Consent form failed: " + error.getMessage());
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // error is null when the user answered the form.
        if (error != null) {
            Log.w("Consent", "Consent form error: " + error.getMessage());
        }
    }
}
