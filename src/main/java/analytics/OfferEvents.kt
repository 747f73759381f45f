package analytics

/**
 * Events of the ad offer screen's native ad.
 */
enum class OfferEvents(val eventName: String) {
    /** A native ad was requested (logged once per install). */
    NativeRequest("offer_native_request"),

    /** The requested native ad arrived. */
    NativeLoaded("offer_native_loaded"),
}
