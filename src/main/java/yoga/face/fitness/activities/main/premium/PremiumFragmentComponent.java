/*
 * Empty interface with no declared methods.
 */
package yoga.face.fitness.activities.main.premium;

public interface PremiumFragmentComponent {
}
