package app.config;

/**
 * Ad settings read from the backend JSON by SettingsResponseListener (JSON keys are these field
 * names). The defaults keep every value non-null, so the app runs with no network and no settings.
 */
public final class AdConfig {
    public static String selectedAds = "";
    public static String backupAds = "";
    public static String bannerId = "";
    public static String backupBannerId = "";
    public static String interstitialId = "";
    public static String backupInterstitialId = "";
    public static String nativeId = "";
    public static String backupNativeId = "";
    public static String adMobKeyword1 = "";
    public static String adMobKeyword2 = "";
    public static String adMobKeyword3 = "";
    public static String adMobKeyword4 = "";
    public static String adMobKeyword5 = "";
    public static String nativeMode = "no_native";
    public static String redirectFlag = "0";
    public static String redirectUrl = "";
    public static int interval = 3;
}
