/*
 * Lets the toning-layout bind be passed around as a plain View-to-binding function value.
 */
package yoga.face.fitness.activities.onboarding

import android.view.View
import yoga.face.fitness.databinding.FragmentOnboardingToningBinding

object ToningBinder : (View) -> FragmentOnboardingToningBinding by FragmentOnboardingToningBinding::bind
