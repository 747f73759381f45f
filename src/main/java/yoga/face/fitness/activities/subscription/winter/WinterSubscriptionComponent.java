package yoga.face.fitness.activities.subscription.winter;

/**
 * Hilt_WinterSubscriptionActivity's inject casts its component to it and injects through it.
 */
public interface WinterSubscriptionComponent {
    void injectWinterSubscriptionActivity(WinterSubscriptionActivity activity);

}
