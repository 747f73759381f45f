/*
 * Connects the shared highlight onboarding screen to the activity-scoped onboarding view model,
 * which supplies its plugin, readiness signal and completion target.
 */
package yoga.face.fitness.activities.onboarding.highlight

import androidx.fragment.app.activityViewModels

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.rx3.asFlow

import yoga.face.fitness.activities.onboarding.OnboardingNone
import yoga.face.fitness.activities.onboarding.OnboardingViewModel

@AndroidEntryPoint
class OnboardingFaceHighlightFragment : OnboardingHighlightFragment() {
    private val activityViewModel by activityViewModels<OnboardingViewModel>()

    override val highlightPlugin
        get() = activityViewModel.highlightPlugin

    /**
     * Each showingSignal emission becomes true, and the Rx stream is adapted to a Flow.
     */
    override fun getReadyState() = activityViewModel.showingSignal.map { true }.asFlow()

    override fun handleCompletion() {
        // Completion emits OnboardingNone on nextSubject.
        activityViewModel.nextSubject.onNext(OnboardingNone)
    }
}
