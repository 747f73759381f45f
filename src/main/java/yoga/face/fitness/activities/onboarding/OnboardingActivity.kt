/*
 * Runs a paged onboarding flow in which a ViewPager shows one fragment per step from the view
 * model's step list. Each page change logs an analytics event, toggles swiping, restyles and
 * re-gates the continue button, and pushes the step into the view model's showing signal. The
 * continue button advances the pager, jumping from the face step to loading when scanning was
 * skipped; on the loading step it marks onboarding completed and opens the main screen. The view
 * model can also force a step or trigger a continue press through its next subject, observed on
 * the main thread.
 */
package yoga.face.fitness.activities.onboarding

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import app.yoga.model.SubscriptionPlan
import app.yoga.model.analytics.AnalyticsEvent
import app.orientation.addSystemBottomMargin as setInsetMargins
import app.onboarding.OnboardingStep
import app.onboarding.ViewState
import app.onboarding.subscription.SubscriptionSelectionListener
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lib.android.kit.view.keyboard.hideKeyboard
import yoga.face.fitness.R
import yoga.face.fitness.activities.main.MainActivity
import yoga.face.fitness.databinding.ActivityOnboarding2Binding
import yoga.face.fitness.util.getPageFlow

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity(), SubscriptionSelectionListener {

    private val viewModel: OnboardingViewModel by viewModels()

    private lateinit var binding: ActivityOnboarding2Binding

    /**
     * Holds the nextSubject subscription made in onCreate; cleared in onDestroy.
     */
    private val disposable = CompositeDisposable()

    private var enablingDisposable: Disposable? = null
    /**
     * Collector that gates the continue button for the current step; replaced on every page
     * change.
     */
    private var enablingJob: Job? = null

    /**
     * Welcome and age always allow continuing; skin type and face type allow it only while their
     * state is non-null; loading hides the button. Any other step leaves the button as the previous
     * step left it.
     */
    private fun enablingMethod(step: OnboardingStep) {
        // Cancelling before the new step is handled stops an earlier step's collector, which would
        // otherwise keep flipping the button on the new page.
        enablingDisposable?.dispose()
        enablingDisposable = null
        enablingJob?.cancel()
        enablingJob = null

        when (step) {
            OnboardingStep.WELCOME -> {
                binding.buttonContinue.visibility = View.VISIBLE
                binding.buttonContinue.isEnabled = true
            }

            OnboardingStep.AGE -> {
                binding.buttonContinue.visibility = View.VISIBLE
                binding.buttonContinue.isEnabled = true
            }

            OnboardingStep.SKINTYPE -> {
                binding.buttonContinue.visibility = View.VISIBLE
                // Runs in lifecycleScope until the next page change cancels it or the activity is
                // destroyed.
                enablingJob = viewModel.skinState
                    .onEach { value ->
                        binding.buttonContinue.isEnabled = value != null
                    }
                    .launchIn(lifecycleScope)
            }

            OnboardingStep.FACETYPE -> {
                binding.buttonContinue.visibility = View.VISIBLE
                enablingJob = viewModel.faceState
                    .onEach { value ->
                        binding.buttonContinue.isEnabled = value != null
                    }
                    .launchIn(lifecycleScope)
            }

            OnboardingStep.LOADING -> {
                binding.buttonContinue.visibility = View.GONE
            }

            else -> {}
        }
    }

    private fun launchMainActivity() {
        // Records completion before leaving; finish() then removes onboarding from the back stack,
        // so Back from the main screen does not return here.
        viewModel.setCompleted()

        startActivity(
            Intent(this, MainActivity::class.java).putExtra(":param:from:onboarding", true),
        )

        finish()
    }


    private fun nextFunction() {
        val onboardingStepList = viewModel.values()
        // The pager index selects the step, so the step list must match the adapter's count for
        // this lookup to stay in range.
        val step = onboardingStepList[binding.viewPager.currentItem]

        if (step == OnboardingStep.LOADING) {
            binding.buttonContinue.isEnabled = true
            launchMainActivity()
            return
        }

        if (!viewModel.isSkippedSkanning) {
            binding.viewPager.currentItem++

        } else {
            // With scanning skipped, the face step leads straight to loading
            val nextItemIndex = when (step) {
                // For example, if FACETYPE sits at index 3 and LOADING at 6, continue on page 3
                // jumps to 6 and skips pages 4 and 5.
                OnboardingStep.FACETYPE -> { viewModel.values().indexOf(OnboardingStep.LOADING) }
                else -> {
                    binding.viewPager.currentItem + 1
                }
            }
            binding.viewPager.currentItem = nextItemIndex
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboarding2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the visible fragment is resumed; the others stay started. getItem builds a fresh
        // fragment from the step on each call.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = viewModel.values().size
            override fun getItem(position: Int): Fragment = viewModel.values()[position].createFragment()
        }

        // Emits the pager's current index, so all per-page setup below runs once for each page
        // shown.
        binding.viewPager
            .getPageFlow()
            .onEach { currentPage ->
                val step = viewModel.values()[currentPage]

                viewModel.logEvent(AnalyticsEvent.RequiredEvent.IntroScreenEvent(step.key))
                // Swiping is allowed only on steps that show progress; other steps move on through
                // the button or a forced view state.
                binding.viewPager.setPagingEnabled(step.showProgress)


                // The keyboard is hidden on every page except AGE.
                if (step != OnboardingStep.AGE) {
                    hideKeyboard(binding.viewPager)
                }

                // LIFTING, AWAKENING and TONING get a white filled button without a stroke; every
                // other step gets a transparent button with rich_black stroke and text.
                if (step != OnboardingStep.LIFTING && step != OnboardingStep.AWAKENING && step != OnboardingStep.TONING) {
                    binding.buttonContinue.setBackgroundColor(Color.TRANSPARENT)
                    binding.buttonContinue.strokeColor = ContextCompat.getColorStateList(this, R.color.rich_black)
                    binding.buttonContinue.setTextColor(ContextCompat.getColorStateList(this, R.color.rich_black))
                } else {
                    binding.buttonContinue.setBackgroundColor(Color.WHITE)
                    binding.buttonContinue.strokeColor = ColorStateList.valueOf(Color.TRANSPARENT)
                }

                // Emitted before the button is gated, so view-model observers see the step first.
                viewModel.showingSignal.onNext(step)

                enablingMethod(step)
            }
            .launchIn(lifecycleScope)

        binding.buttonContinue.setOnClickListener {
            nextFunction()
        }

        // setInsetMargins is addSystemBottomMargin under an import alias, given padding_200
        // converted to pixels.
        binding.buttonContinue.setInsetMargins(resources.getDimensionPixelSize(R.dimen.padding_200))
        val disposable = viewModel.nextSubject
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { value ->
                when (value) {
                    is ViewState.Force -> {
                        // A forced state jumps straight to the index of the requested step.
                        binding.viewPager.currentItem = viewModel.values().indexOf(value.view)
                    }

                    ViewState.Empty.INSTANCE -> {
                        // Follows the same path as a user tap, including the skip and loading
                        // rules in nextFunction.
                        binding.buttonContinue.performClick()
                    }

                    else -> {
                    }
                }
            }
        // this. is needed because the local val shadows the field.
        this.disposable.add(disposable)

        binding.buttonContinue.text = viewModel.getString(R.string.common_continue)

        binding.closeButton.setOnClickListener {
            launchMainActivity()
        }
    }

    override fun onDestroy() {
        // Closes the highlight plugin and drops the view model's reference to it before the
        // activity goes away.
        viewModel.highlightPlugin.value?.close()
        viewModel.highlightPlugin.value = null
        // clear() disposes the nextSubject subscription but leaves the container usable.
        disposable.clear()
        enablingDisposable?.dispose()


        super.onDestroy()
    }

    /**
     * The subscription callbacks are empty, so this activity ignores these events.
     */
    override fun didReceiveError() {
    }

    override fun didSuccessSubscription() {
    }

    override fun didChangeSelection(sub: SubscriptionPlan) {
    }
}
