/*
 * Shows the onboarding age step. It sets the label text from the activity-scoped view model, adds
 * elastic top space to the header, and sets up an age picker from 13 to 120.
 */
package yoga.face.fitness.activities.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.z_2
import spacing.applyElasticTopSpace
import yoga.face.fitness.R
import yoga.face.fitness.databinding.FragmentOnboardingAgeBinding

@AndroidEntryPoint
class OnboardingAgeFragment : Hilt_OnboardingAgeFragment(
    R.layout.fragment_onboarding_age
) {
    /**
     * Scoped to the host activity, so it outlives this fragment's view.
     */
    private val viewModel by activityViewModels<OnboardingViewModel>()

    private val binding by z_2.o<OnboardingAgeFragment, FragmentOnboardingAgeBinding>(
        this,
        AgeBinder
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            textLabel.setText(viewModel.getString(R.string.you_are))

            headerLabel.applyElasticTopSpace(resources.getDimensionPixelSize(2131166058))

            numberPicker.minValue = 13
            numberPicker.maxValue = 120
            // The default of 30 is applied only on first creation, so a value restored after
            // recreation is not overwritten.
            if (savedInstanceState == null) {
                numberPicker.value = 30
            }
            numberPicker.setOnValueChangedListener { _, _, _ -> }
        }
    }
}
