/*
 * Returns a fixed string: the gift view model's fully qualified class name.
 */
package app.timing.di.keys;

public final class GiftViewModelName {
    public static String viewModelClassName() {
        return "yoga.face.fitness.activities.subscription.timingsubscription.GiftViewModel";
    }
}
