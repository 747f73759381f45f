/*
 * Runs a countdown screen before a workout. A fragment-scoped timer emits integer ticks: each
 * positive tick asks the shared activity view model for a sound and animates the number upward
 * while fading it out, and a tick of zero or less moves the shared execution on. The activity's
 * status flow controls the timer: ONGOING schedules it, while PAUSE and FINISHED stop it and close
 * the host activity. The timer is also stopped in onStop and onDestroyView.
 */
package yoga.face.fitness.executing.starter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import common.ui.android.core.utils.DimensUtil
import app.tasks.ExecutionStatus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import yoga.face.fitness.executing.R
import yoga.face.fitness.executing.TaskExecutionViewModel
import yoga.face.fitness.executing.databinding.FragmentStarterWorkoutBinding
import java.util.concurrent.TimeUnit

class StarterWorkoutFragment : Fragment() {

    private val viewModel by viewModels<StarterViewModel>()
    val activityViewModel by activityViewModels<TaskExecutionViewModel>()


    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * through the !! operator.
     */
    private val binding: FragmentStarterWorkoutBinding
        get() = _binding!!
    private var _binding: FragmentStarterWorkoutBinding? = null

    /**
     * Holds the timer subscription; clear rather than dispose keeps it usable if the view is
     * created again.
     */
    private val disposable = CompositeDisposable()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStarterWorkoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the subscription before the binding is nulled, so no later tick reaches accept and
        // touches a missing view.
        disposable.clear()
        viewModel.stopTimer()
        _binding = null
        super.onDestroyView()
    }

    override fun onStop() {
        viewModel.stopTimer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timeLabel.text = activityViewModel.getString(R.string.starter_time_label)
        disposable.add(
            viewModel.timerSubject.observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(::accept) {
                    // errors are ignored
                }
        )
        // Collected in the view lifecycle scope, so collection ends with the view; statuses other
        // than the three listed do nothing.
        activityViewModel.currentState.onEach {
            when (it) {
                ExecutionStatus.ONGOING -> {
                    viewModel.scheduleTimer()
                }
                ExecutionStatus.PAUSE -> {
                    viewModel.stopTimer()
                   activity?.finish()
                }
                ExecutionStatus.FINISHED -> {
                    viewModel.stopTimer()
                   activity?.finish()
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    private fun accept(tick: Int) {
        // Zero or below ends the countdown. goNext runs in a coroutine on the view's scope, so it
        // is cancelled if the view is destroyed first.
        if (tick<=0) {
            viewLifecycleOwner.lifecycleScope.launch {
                activityViewModel.goNext()
            }
        } else {
            activityViewModel.shouldDing()
            binding.tickLabel.text = tick.toString()
            // Resets the label first so every tick starts fully visible at rest, even if the
            // previous animation has not ended. Over 1000 ms it then rises 64 dp and fades from 1
            // to 0, slowing toward the end.
            binding.tickLabel.alpha = 1F
            binding.tickLabel.translationY = 0F
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        binding.tickLabel,
                        "translationY",
                        -DimensUtil.dpToPx(64F)
                    ),
                    ObjectAnimator.ofFloat(
                        binding.tickLabel,
                        "alpha",
                        0F
                    )
                )
                interpolator = DecelerateInterpolator()
                duration = TimeUnit.SECONDS.toMillis(1L)
                start()
            }
        }
    }

    companion object {

        fun newInstance() = StarterWorkoutFragment()
    }
}
