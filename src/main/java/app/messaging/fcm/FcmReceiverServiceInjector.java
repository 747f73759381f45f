/*
 * Each static method assigns one dependency straight into a public field of the given
 * FcmReceiverService.
 */
package app.messaging.fcm;

import app.ads.install.OfferNotifier;
import app.analytics.events.AnalyticsFacade;

import com.pelvinex.service.FcmReceiverService;

/**
 * Static setters that write straight into the service's public fields.
 */
public final class FcmReceiverServiceInjector {
    public static void injectOfferNotifier(FcmReceiverService service, OfferNotifier offerNotifier) {
        // This is a plain assignment, so a later call replaces the value set earlier.
        service.adwarePushRepository = offerNotifier;
    }

    public static void injectAnalyticsFacade(FcmReceiverService service, AnalyticsFacade analyticsFacade) {
        service.analyticsModule = analyticsFacade;
    }
}
