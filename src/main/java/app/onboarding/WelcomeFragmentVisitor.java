/*
 * Single-method callback that receives an OnboardingWelcomeFragment to act on.
 */
package app.onboarding;

import yoga.face.fitness.activities.onboarding.OnboardingWelcomeFragment;

public interface WelcomeFragmentVisitor {
    void visit(OnboardingWelcomeFragment fragment);
}
