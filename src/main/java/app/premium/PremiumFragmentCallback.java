package app.premium;

import yoga.face.fitness.activities.main.premium.PremiumFragment;

/**
 * Injector that Hilt_PremiumFragment casts its fragment component to.
 */
public interface PremiumFragmentCallback {
    void injectPremiumFragment(PremiumFragment premiumFragment);
}
