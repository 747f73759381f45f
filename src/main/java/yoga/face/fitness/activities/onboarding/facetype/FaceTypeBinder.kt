/*
 * Forwards each invocation to the generated face-type layout bind, giving a shared View-to-binding
 * function object.
 */
package yoga.face.fitness.activities.onboarding.facetype

import android.view.View
import yoga.face.fitness.databinding.FragmentOnboardingFacetypeBinding

object FaceTypeBinder : (View) -> FragmentOnboardingFacetypeBinding by FragmentOnboardingFacetypeBinding::bind
