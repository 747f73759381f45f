/*
 * Shows the toning onboarding page from its layout. Once the view exists, it spaces the body label
 * using a pixel size taken from a dimension resource.
 */
package yoga.face.fitness.activities.onboarding

import android.os.Bundle
import android.view.View
import app.ui.applySpacing
import yoga.face.fitness.R
import yoga.face.fitness.base.util.viewBinding
import yoga.face.fitness.databinding.FragmentOnboardingToningBinding

class OnboardingToningFragment : Hilt_OnboardingToningFragment(R.layout.fragment_onboarding_toning) {

    private val binding by viewBinding(FragmentOnboardingToningBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dimension is converted to whole pixels before it is applied.
        binding.bodyLabel.applySpacing(resources.getDimensionPixelSize(2131166053))
    }
}
