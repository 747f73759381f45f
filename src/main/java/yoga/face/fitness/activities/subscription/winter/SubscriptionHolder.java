/*
 * Declares an empty final class with no fields or methods.
 */
package yoga.face.fitness.activities.subscription.winter;

public final class SubscriptionHolder {

}
