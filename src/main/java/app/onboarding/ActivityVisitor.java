/*
 * Single-method callback that receives an OnboardingActivity to act on.
 */
package app.onboarding;

import yoga.face.fitness.activities.onboarding.OnboardingActivity;

public interface ActivityVisitor {
    void visit(OnboardingActivity activity);
}
