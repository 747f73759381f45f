/*
 * Single-method callback that receives an OnboardingFaceTypeFragment to act on.
 */
package app.onboarding.selector;

import yoga.face.fitness.activities.onboarding.facetype.OnboardingFaceTypeFragment;

public interface FaceTypeVisitor {
    void visit(OnboardingFaceTypeFragment fragment);
}
