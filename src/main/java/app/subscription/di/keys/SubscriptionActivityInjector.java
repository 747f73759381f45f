/*
 * Single-method contract receiving a SubscriptionActivity to inject its dependencies into.
 */
package app.subscription.di.keys;

import yoga.face.fitness.activities.subscription.def.SubscriptionActivity;

public interface SubscriptionActivityInjector {
    void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
