/*
 * Static field setters for EventSubscriptionActivity: one stores the AnalyticsTracker into
 * eventController, the other stores the BillingRepository into payrollModule. They are independent
 * of each other and perform no null check.
 */
package app.subscription.di;

import app.billing.BillingRepository;
import app.analytics.events.AnalyticsTracker;

import yoga.face.fitness.activities.subscription.EventSubscriptionActivity;

public final class SubscriptionInjector {
    public static void injectAnalyticsTracker(EventSubscriptionActivity eventSubscriptionActivity, AnalyticsTracker analyticsTracker) {
        eventSubscriptionActivity.eventController = analyticsTracker;
    }

    public static void injectBillingRepository(EventSubscriptionActivity eventSubscriptionActivity, BillingRepository billingRepository) {
        eventSubscriptionActivity.payrollModule = billingRepository;
    }
}
