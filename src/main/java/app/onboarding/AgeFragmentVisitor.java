/*
 * Single-method callback that receives an OnboardingAgeFragment to act on.
 */
package app.onboarding;

import yoga.face.fitness.activities.onboarding.OnboardingAgeFragment;

public interface AgeFragmentVisitor {
    void visit(OnboardingAgeFragment fragment);
}
