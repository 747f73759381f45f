/*
 * Exposes a single yes-or-no subscription check for implementers to answer.
 */
package app.ui;

public interface SubscriptionStatus {
    boolean isSubscribed();
}
