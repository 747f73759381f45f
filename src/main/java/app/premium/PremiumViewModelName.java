/*
 * Holds the fully qualified class name of the premium view model.
 */
package app.premium;

public final class PremiumViewModelName {
        public static String getClassName() {
                return "yoga.face.fitness.activities.main.premium.PremiumViewModel";
        }
}
