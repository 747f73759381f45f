/*
 * Maps an existing root View to its lifting-layout binding by forwarding to the generated bind.
 */
package yoga.face.fitness.activities.onboarding

import android.view.View
import yoga.face.fitness.databinding.FragmentOnboardingLiftingBinding

object LiftingBinder : (View) -> FragmentOnboardingLiftingBinding by FragmentOnboardingLiftingBinding::bind
