package analytics;

/**
 * The app's fixed settings: the analytics project identifiers (empty: the vendor SDKs are
 * stand-ins here and take none), the server addresses the app loads from and links to, and the ad
 * unit ids.
 */
public final class AppConfig {
    public static final String MIXPANEL_IDENTIFIER = "";
    public static final String FLURRY_IDENTIFIER = "";

    /**
     * Where the program data and exercise videos are downloaded from, unless the content setting
     * below names another prefix: this machine's content server.
     */
    public static final String S3_BUCKET_URL = "http://localhost:8080/";

    /**
     * The content setting: a system property holding the prefix URL of the content server (the
     * local content server in stubs/contentserver sets it to its own address and port).
     */
    public static final String CONTENT_URL_PROPERTY = "yoga.content.url";

    /** Host of the share links. */
    public static final String APP_DOMAIN = "yoga.example";
    public static final String SHARE_URL = "https://" + APP_DOMAIN + "/";

    private static final String NATIVE_AD_UNIT_ID = "native_offer";
    private static final String BANNER_AD_UNIT_ID = "banner_offer";

    private AppConfig() {
    }

    /** The prefix URL of the downloadable content, read from the content setting at each call. */
    public static String contentUrl() {
        return System.getProperty(CONTENT_URL_PROPERTY, S3_BUCKET_URL);
    }

    public static String nativeAdUnitId() {
        return NATIVE_AD_UNIT_ID;
    }

    public static String bannerAdUnitId() {
        return BANNER_AD_UNIT_ID;
    }

}
