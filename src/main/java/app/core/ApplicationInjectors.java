/*
 * Static setters that each write one injected dependency into a field of a YogaApplication
 * instance. Several field names do not match the parameter type: the analytics facade goes into
 * analyticsGateway, the deferred link tracker into deferredAppLinkRepository and the billing
 * repository into payrollModule. When tracing where a field is set, search by the setter method
 * rather than by type name.
 */
package app.core;

import app.ads.core.AdvertisingRepository;
import app.analytics.events.AnalyticsFacade;
import app.billing.BillingRepository;
import app.texts.TestingManager;
import app.core2.DeferredLinkTracker;

import yoga.face.fitness.YogaApplication;

public final class ApplicationInjectors {
    public static void injectAdvertisingRepository(YogaApplication instance, AdvertisingRepository advertisingRepository) {
        instance.advertisingRepository = advertisingRepository;
    }

    public static void injectAnalyticsFacade(YogaApplication instance, AnalyticsFacade analyticsFacade) {
        instance.analyticsGateway = analyticsFacade;
    }

    public static void injectDeferredLinkTracker(YogaApplication instance, DeferredLinkTracker deferredLinkTracker) {
        instance.deferredAppLinkRepository = deferredLinkTracker;
    }

    public static void injectBillingRepository(YogaApplication instance, BillingRepository billingRepository) {
        instance.payrollModule = billingRepository;
    }

    public static void injectTestingManager(YogaApplication instance, TestingManager testingManager) {
        instance.testingManager = testingManager;
    }
}
