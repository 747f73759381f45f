/*
 * Returns a fixed string: the subscription view model's fully qualified class name.
 */
package app.subscription.di.keys;

public final class SubscriptionViewModelName {
    public static String viewModelClassName() {
        return "yoga.face.fitness.activities.subscription.def.SubscriptionViewModel";
    }
}
