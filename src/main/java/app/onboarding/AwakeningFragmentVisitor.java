/*
 * Single-method callback that receives an OnboardingAwakeningFragment to act on.
 */
package app.onboarding;

import yoga.face.fitness.activities.onboarding.OnboardingAwakeningFragment;

public interface AwakeningFragmentVisitor {
    void visit(OnboardingAwakeningFragment fragment);
}
