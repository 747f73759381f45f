package analytics;

/**
 * The app's fixed settings: the analytics project identifiers (empty: the vendor SDKs are
 * stand-ins here and take none), the server addresses the app loads from and links to, the push
 * topic and the ad unit ids.
 */
public final class AppConfig {
    public static final String MIXPANEL_IDENTIFIER = "";
    public static final String FLURRY_IDENTIFIER = "";

    /** Where the program data and exercise videos are downloaded from. */
    public static final String S3_BUCKET_URL = "http://127.0.0.1:8080/";
    public static final String VIDEO_BUCKET = "videos";

    /** Host of the share links. */
    public static final String APP_DOMAIN = "yoga.example";
    public static final String SHARE_URL = "https://" + APP_DOMAIN + "/";

    /** The push topic that every install subscribes to. */
    public static final String ADVERTISING_TOPIC = "yoga_ads_topic";

    private static final String NATIVE_AD_UNIT_ID = "native_offer";
    private static final String BANNER_AD_UNIT_ID = "banner_offer";

    private AppConfig() {
    }

    public static String nativeAdUnitId() {
        return NATIVE_AD_UNIT_ID;
    }

    public static String bannerAdUnitId() {
        return BANNER_AD_UNIT_ID;
    }

}
