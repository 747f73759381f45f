package app.onboarding;

import yoga.face.fitness.activities.onboarding.OnboardingToningFragment;

/**
 * Receives an OnboardingToningFragment. The interface defines no other behaviour.
 */
public interface ToningFragmentVisitor {
    void visit(OnboardingToningFragment fragment);
}
