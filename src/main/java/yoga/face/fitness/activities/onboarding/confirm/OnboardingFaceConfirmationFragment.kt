/*
 * Shows the face image captured earlier in onboarding and lets the user continue. It reads the
 * bitmap and the navigation subject from the view model that it shares with the hosting activity.
 * The fragment redraws the image for as long as its view exists and advances the flow by emitting
 * once on the subject.
 */
package yoga.face.fitness.activities.onboarding.confirm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import yoga.face.fitness.base.util.viewBinding
import app.onboarding.ViewState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import yoga.face.fitness.R
import yoga.face.fitness.activities.onboarding.OnboardingViewModel
import yoga.face.fitness.databinding.FragmentFaceConfirmationBinding

@AndroidEntryPoint
class OnboardingFaceConfirmationFragment : Hilt_OnboardingFaceConfirmationFragment(R.layout.fragment_face_confirmation) {

    private val activityViewModel by activityViewModels<OnboardingViewModel>()

    private val binding by viewBinding(FragmentFaceConfirmationBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The label text is resolved through the shared view model's getString.
        binding.skinAnalysisLabel.text = activityViewModel.getString(R.string.refer_to_your_previous)


        // Runs in the view lifecycle scope, so it is cancelled before the binding goes away; the
        // state flow delivers its current value at once, and null clears the image.
        viewLifecycleOwner.lifecycleScope.launch {
            activityViewModel.bitmapState.collect {
                binding.imageView.setImageBitmap(it)
            }
        }

        binding.continueButton.setOnClickListener {
            // Ignore further taps once the first one has been handled
            binding.continueButton.setOnClickListener { }
            // The subject does not replay, so the tap advances the flow only if a subscriber is
            // active at that moment.
            activityViewModel.nextSubject.onNext(ViewState.Empty.INSTANCE)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
