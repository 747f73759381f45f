package yoga.face.fitness.activities.subscription.winter;

/**
 * Declares no methods. Hilt_WinterSubscriptionActivity's inject casts its component to it.
 */
public interface WinterSubscriptionComponent {

}
