/*
 * Abstract base type for the events a PremiumClickListener receives; declares no members.
 */
package yoga.face.fitness.activities.main.premium;

public abstract class PremiumEvent {
}
