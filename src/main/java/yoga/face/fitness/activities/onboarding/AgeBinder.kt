/*
 * Exposes the generated bind call as a reusable function from an already-inflated View to its
 * age-screen binding.
 */
package yoga.face.fitness.activities.onboarding

import android.view.View
import yoga.face.fitness.databinding.FragmentOnboardingAgeBinding

object AgeBinder : (View) -> FragmentOnboardingAgeBinding by FragmentOnboardingAgeBinding::bind
