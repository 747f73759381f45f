/*
 * Single-method contract receiving a SubscriptionFragment to inject its dependencies into.
 */
package app.subscription.di.keys;

import yoga.face.fitness.activities.subscription.def.SubscriptionFragment;

public interface SubscriptionFragmentInjector {
    void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
