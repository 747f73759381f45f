/*
 * Single-method callback that receives an OnboardingLiftingFragment to act on.
 */
package app.onboarding;

import yoga.face.fitness.activities.onboarding.OnboardingLiftingFragment;

public interface LiftingFragmentVisitor {
    void visit(OnboardingLiftingFragment fragment);
}
