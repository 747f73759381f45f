/*
 * Declares an empty interface that has no methods to implement.
 */
package yoga.face.fitness.activities.subscription.winter;

public interface SubscriptionEntryPoint {

}
