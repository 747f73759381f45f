/*
 * Wraps the generated face-confirmation bind as a stateless singleton function from an inflated
 * View to its binding.
 */
package yoga.face.fitness.activities.onboarding.confirm

import android.view.View
import yoga.face.fitness.databinding.FragmentFaceConfirmationBinding

object FaceConfirmationBinder : (View) -> FragmentFaceConfirmationBinding by FragmentFaceConfirmationBinding::bind
