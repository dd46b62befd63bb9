package app.ads.init;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

/**
 * The consent request MainActivity sends for ADMOB, and the consent information it asked.
 */
public final class AdConsentStore {
    public static ConsentRequestParameters params;
    public static ConsentInformation consentInformation;
}
