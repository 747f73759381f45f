/*
 * Shows the welcome onboarding page. It binds the view through WelcomeBindingFunction and then
 * spaces the bottom image using a dimension resource.
 */
package yoga.face.fitness.activities.onboarding

import android.os.Bundle
import android.view.View
import app.ui.applySpacing
import yoga.face.fitness.R
import yoga.face.fitness.base.util.viewBinding

class OnboardingWelcomeFragment : Hilt_OnboardingWelcomeFragment(R.layout.fragment_onboarding_welcome) {
    private val binding by viewBinding(WelcomeBindingFunction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view is already created when the binding is used.
        binding.bottomImageView.applySpacing(resources.getDimensionPixelSize(2131166053))
    }
}
