/*
 * Single-method callback that receives an OnboardingFaceConfirmationFragment to act on.
 */
package app.onboarding.confirm;

import yoga.face.fitness.activities.onboarding.confirm.OnboardingFaceConfirmationFragment;

public interface FaceConfirmationVisitor {
    void visit(OnboardingFaceConfirmationFragment fragment);
}
