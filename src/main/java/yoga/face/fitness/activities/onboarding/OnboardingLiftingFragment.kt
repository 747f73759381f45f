/*
 * Shows the lifting onboarding page from its layout. Once the view exists, it spaces the body
 * label using a pixel size read from a dimension resource.
 */
package yoga.face.fitness.activities.onboarding

import android.os.Bundle
import android.view.View
import app.ui.applySpacing
import yoga.face.fitness.R
import yoga.face.fitness.base.util.viewBinding
import yoga.face.fitness.databinding.FragmentOnboardingLiftingBinding

class OnboardingLiftingFragment : Hilt_OnboardingLiftingFragment(R.layout.fragment_onboarding_lifting) {

    private val binding by viewBinding(FragmentOnboardingLiftingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pixel size is read again each time the view is created.
        binding.bodyLabel.applySpacing(resources.getDimensionPixelSize(2131166053))
    }
}
