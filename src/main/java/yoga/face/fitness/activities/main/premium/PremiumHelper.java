/*
 * Final class that declares no fields or methods.
 */
package yoga.face.fitness.activities.main.premium;

public final class PremiumHelper {
}
