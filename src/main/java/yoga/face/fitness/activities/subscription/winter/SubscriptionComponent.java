package yoga.face.fitness.activities.subscription.winter;

/**
 * Declares no methods. Hilt_SubscriptionActivity casts its component to this type.
 */
public interface SubscriptionComponent {

}
