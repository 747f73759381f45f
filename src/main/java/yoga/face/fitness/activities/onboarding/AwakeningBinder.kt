/*
 * Implements the View-to-binding function type by delegating every call to the generated
 * awakening-layout bind method.
 */
package yoga.face.fitness.activities.onboarding

import android.view.View
import yoga.face.fitness.databinding.FragmentOnboardingAwakeningBinding

object AwakeningBinder : (View) -> FragmentOnboardingAwakeningBinding by FragmentOnboardingAwakeningBinding::bind
