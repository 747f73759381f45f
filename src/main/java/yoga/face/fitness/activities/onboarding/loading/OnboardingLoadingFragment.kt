/*
 * Shows the onboarding loading screen. It fills two labels with text from the shared
 * OnboardingViewModel and starts this screen's countdown whenever the activity's showingSignal
 * reports the LOADING step. When the countdown reaches zero, it advances onboarding by emitting on
 * nextSubject. The Rx subscription is held in a CompositeDisposable that is cleared when the view
 * is destroyed, and the flow collection runs in the view lifecycle's scope.
 */
package yoga.face.fitness.activities.onboarding.loading

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.onboarding.OnboardingStep
import app.onboarding.ViewState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import yoga.face.fitness.R
import yoga.face.fitness.activities.onboarding.OnboardingViewModel

class OnboardingLoadingFragment : Hilt_OnboardingLoadingFragment(R.layout.onboarding_loading) {
    private val activityViewModel: OnboardingViewModel by activityViewModels()

    private val viewModel: OnboardingLoadingViewModel by viewModels()
    
    private val disposable = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The !! throws if the layout has no view with this id.
        val labelView = requireView().findViewById<TextView>(R.id.headerLabel)!!
        labelView.text = activityViewModel.getString(R.string.preparing_plan)
        
        val subLabelView = requireView().findViewById<TextView>(R.id.textLabel)!!
        subLabelView.text = activityViewModel.getString(R.string.first_read)

        // Start the countdown once the loading step is shown
        disposable += activityViewModel.showingSignal
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ step ->
                if (step == OnboardingStep.LOADING) {
                    // Each LOADING signal restarts the countdown from five, cancelling any run
                    // already in progress.
                    viewModel.start()
                }
            }, {})
        
        // Move to the next step when the countdown is over
        viewLifecycleOwner.lifecycleScope.launch {
            // A StateFlow gives each new collector its current value first, so the check also runs
            // on whatever value is present when the view is created.
            viewModel.timeSubject.collect {
                if (it <= 0) {
                    activityViewModel.nextSubject.onNext(ViewState.Empty.INSTANCE)
                }
            }
        }
    }
    
    override fun onDestroyView() {
        // clear() rather than dispose() leaves the container usable, so a later view for the same
        // fragment can add new subscriptions.
        disposable.clear()
        super.onDestroyView()
    }
}
