/*
 * Single-method contract receiving a TimingNewSubscriptionActivity to inject its dependencies
 * into.
 */
package app.timing.di.keys;

import yoga.face.fitness.activities.subscription.timingsubscription.TimingNewSubscriptionActivity;

public interface TimingSubscriptionInjector {
    void injectTimingSubscription(TimingNewSubscriptionActivity timingNewSubscriptionActivity);
}
