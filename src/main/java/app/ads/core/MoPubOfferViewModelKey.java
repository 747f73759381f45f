package app.ads.core;

/**
 * Key of MoPubOfferViewModel in the component's view model map: its class name, which is what
 * HiltViewModelFactory looks up.
 */
public final class MoPubOfferViewModelKey {
    public static String provide() {
        return "pdf.scanner.reader.MoPubOfferViewModel";
    }
}
