package app.ads.init;

import com.google.android.ump.ConsentInformation;

import s6.ConsentParams;

/**
 * The consent request MainActivity sends for ADMOB, and the consent information it asked.
 */
public final class AdConsentStore {
    public static ConsentParams params;
    public static ConsentInformation consentInformation;
}
