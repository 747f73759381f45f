/*
 * Turns the welcome fragment's root view into its generated binding for use by
 * OnboardingWelcomeFragment's viewBinding delegate.
 */
package yoga.face.fitness.activities.onboarding

import android.view.View
import yoga.face.fitness.databinding.FragmentOnboardingWelcomeBinding

object WelcomeBindingFunction : (View) -> FragmentOnboardingWelcomeBinding {
    override fun invoke(viewFragment: View): FragmentOnboardingWelcomeBinding {
        return FragmentOnboardingWelcomeBinding.bind(viewFragment)
    }
}
