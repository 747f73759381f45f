package app.ads.core;

import pdf.scanner.reader.MoPubOfferActivity;

/**
 * Static setter for the injected field of MoPubOfferActivity, called by the activity component.
 */
public final class MoPubOfferInjector {
    public static void injectInterstitialAdController(MoPubOfferActivity activity, InterstitialAdController controller) {
        activity.offerInterstitialRepository = controller;
    }
}
