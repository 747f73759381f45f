package yoga.face.fitness.activities.subscription.winter;

/**
 * Hilt_SubscriptionActivity casts its component to this type and injects through it.
 */
public interface SubscriptionComponent {
    void injectSubscriptionActivity(SubscriptionActivity activity);

}
