/*
 * Onboarding awakening step that adds elastic bottom space, taken from a dimension resource, to
 * the body label once its view is created.
 */
package yoga.face.fitness.activities.onboarding

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.z_2
import spacing.applyElasticBottomSpace
import yoga.face.fitness.R
import yoga.face.fitness.databinding.FragmentOnboardingAwakeningBinding

@AndroidEntryPoint
class OnboardingAwakeningFragment : Hilt_OnboardingAwakeningFragment(
    R.layout.fragment_onboarding_awakening
) {
    /**
     * The binding delegate is built from this fragment and AwakeningBinder.
     */
    private val binding by z_2.o<OnboardingAwakeningFragment, FragmentOnboardingAwakeningBinding>(
        this,
        AwakeningBinder
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, when the bound views exist.
        binding.bodyLabel.applyElasticBottomSpace(resources.getDimensionPixelSize(2131166053))
    }
}
