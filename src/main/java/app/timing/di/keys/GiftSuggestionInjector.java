/*
 * Single-method contract receiving a GiftSuggestionFragment to inject its dependencies into.
 */
package app.timing.di.keys;

import yoga.face.fitness.activities.subscription.timingsubscription.GiftSuggestionFragment;

public interface GiftSuggestionInjector {
    void injectGiftSuggestion(GiftSuggestionFragment giftSuggestionFragment);
}
