/*
 * Empty interface with no methods or constants.
 */
package yoga.face.fitness.activities.onboarding;

public interface OnboardingAwakeningFragmentComponent {

}
