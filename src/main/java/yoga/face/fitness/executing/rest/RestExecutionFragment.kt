/*
 * Drives the rest screen shown between exercises: a 15-second countdown with a ring progress bar,
 * a preview of the next exercise, spoken prompts and navigation buttons. The shared activity view
 * model supplies the execution status and the current RestState, and this fragment's own view
 * model runs the timer and video player. Each status change is mirrored in three places: colours,
 * the player and the timer. Each rest state rebinds the labels and restarts the timer. When the
 * timer completes, or the user skips, the activity view model moves to the next exercise.
 */
package yoga.face.fitness.executing.rest

import android.icu.text.MessageFormat
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import yoga.face.fitness.executing.ArcProgressBar
import yoga.face.fitness.executing.R
import yoga.face.fitness.executing.ShadowRingView
import yoga.face.fitness.executing.TaskExecutionViewModel
import yoga.face.fitness.executing.databinding.FragmentRestExecutionBinding
import yoga.face.fitness.executing.details.ExecutingDetailsFragment
import common.util.createCompositeJob
import common.util.doOnApplyWindowInsets
import common.util.dp
import app.state.PreviewState
import app.orientation.isPortrait
import app.tasks.ExecutionStatus
import app.tasks.ExecutionState
import java.util.UUID

@AndroidEntryPoint
class RestExecutionFragment : Hilt_RestExecutionFragment() {
    /**
     * Argument keys; newInstance writes the same strings as literals, so a change here must be
     * made there too.
     */
    private val ARGUMENT_LEVEL = ":arg:level"
    private val ARGUMENT_DAY = ":arg:day"
    private val ARGUMENT_EXERCISE = ":arg:exercise"
    private var levelIndex: Int = 0
    private var dayIndex: Int = 0
    private var nextExercise: Int = 0
    /**
     * Length of the rest countdown, passed to viewModel.setData on every bind.
     */
    private val REST_TIME_SEC = 15
    private val activityViewModel: TaskExecutionViewModel by activityViewModels()
    private val viewModel: RestExecutionViewModel by viewModels()
    private var _binding: FragmentRestExecutionBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    /**
     * Holds the view-scoped collection jobs so that onDestroyView and the navigation handlers can
     * clear them together.
     */
    private val compositeJob = createCompositeJob()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            levelIndex = it.getInt(ARGUMENT_LEVEL)
            dayIndex = it.getInt(ARGUMENT_DAY)
            nextExercise = it.getInt(ARGUMENT_EXERCISE)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRestExecutionBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onDestroyView() {
        compositeJob.clear()
        _binding = null
        super.onDestroyView()
    }
    /**
     * Stops the countdown whenever the fragment leaves the screen.
     */
    override fun onStop() {
        viewModel.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonControl.setOnClickListener {
            activityViewModel.swapState()
        }
        binding.progressIndicator.mPrimaryBorderWidth = 4.dp()
        val primaryColor = ContextCompat.getColor(requireContext(), R.color.d)
        val secondaryColor = ContextCompat.getColor(requireContext(), R.color.e)
        val accentShadowColor = ContextCompat.getColor(requireContext(), R.color.a)
        binding.progressIndicator.mSecondaryBorderWidth = binding.progressIndicator.mPrimaryBorderWidth
        binding.shadowIndicator.shadowBlurColor = primaryColor
        binding.progressIndicator.mSecondaryBorderColor = secondaryColor
        binding.progressIndicator.mPrimaryBorderColor = primaryColor
        // Progress is kept on a 0..10000 scale so the ring moves smoothly between whole seconds;
        // the secondary track is always full.
        binding.progressIndicator.max = 10000
        binding.progressIndicator.progress = 0
        binding.progressIndicator.secondaryProgress = 10000

        // In portrait, the top system inset becomes the top padding of both title labels; the
        // insets are returned unconsumed.
        if ((requireActivity() as AppCompatActivity).isPortrait()) {
            binding.gymnasticNameView.doOnApplyWindowInsets { _, insets, _ ->
                binding.gymnasticNameView.setPadding(
                    binding.gymnasticNameView.paddingLeft,
                    insets.systemWindowInsetTop,
                    binding.gymnasticNameView.paddingRight,
                    binding.gymnasticNameView.paddingBottom
                )
                binding.nextExerciseNameView.setPadding(
                    binding.nextExerciseNameView.paddingLeft,
                    insets.systemWindowInsetTop,
                    binding.nextExerciseNameView.paddingRight,
                    binding.nextExerciseNameView.paddingBottom
                )

                insets
            }
        }
        // Recolours the shadow and ring: primary while running, accent while paused or ended.
        activityViewModel.currentState.onEach {
            when (it) {
                ExecutionStatus.RUNNING -> {
                    binding.shadowIndicator.animateShadowBlurColor(primaryColor)
                    binding.progressIndicator.animateBorderColor(primaryColor)
                }
                ExecutionStatus.PAUSED -> {
                    binding.shadowIndicator.animateShadowBlurColor(accentShadowColor)
                    binding.progressIndicator.animateBorderColor(accentShadowColor)
                }
                ExecutionStatus.ENDED -> {
                    binding.shadowIndicator.animateShadowBlurColor(accentShadowColor)
                    binding.progressIndicator.animateBorderColor(accentShadowColor)
                }
                else -> {

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { compositeJob.add(it) }
        // Follows the status with the video player; unlike most collectors here, this job is not
        // added to compositeJob, so clearing compositeJob leaves it running until the view
        // lifecycle ends.
        activityViewModel.currentState.onEach {
            when (it) {
                ExecutionStatus.RUNNING -> {
                    viewModel.resumePlayer()
                }
                ExecutionStatus.PAUSED -> {
                    viewModel.pausePlayer()
                }
                ExecutionStatus.ENDED -> {
                    binding.videoWidget.stop()
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The control button can only be clicked while paused, which lets the user resume via
        // swapState.
        activityViewModel.currentState.onEach {
            when (it) {
                ExecutionStatus.RUNNING -> {
                    binding.buttonControl.isActivated = false
                    binding.buttonControl.isClickable = false
                }
                ExecutionStatus.PAUSED -> {
                    binding.buttonControl.isActivated = true
                    binding.buttonControl.isClickable = true
                }
                else -> {

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { compositeJob.add(it) }
        // Restarts the countdown on RUNNING and cancels it on PAUSED or ENDED; this job is also
        // not in compositeJob.
        activityViewModel.currentState.onEach {
        when (it) {
            ExecutionStatus.RUNNING -> {
                rescheduleDefaultTimer()
            }
            ExecutionStatus.PAUSED -> {
                viewModel.cancel()
            }
            ExecutionStatus.ENDED -> {
                viewModel.cancel()
            }
            else -> {}
        }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.videoState.onEach {
            binding.videoWidget.setNewStatus(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { compositeJob.add(it) }
        // Divides the timer value by 1000 and drops repeats, so each value below reaches the label
        // and ding check only once.
        viewModel.timeSubject.map {
            val seconds = it / 1000
            seconds
        }
            .distinctUntilChanged()
            .onEach{
                // Rings once for each of the last five values, 5 down to 1.
                if (it in 1..5) {
                    activityViewModel.shouldDing()
                }
                if (it >= 0) {
                    binding.timeLabel.text = it.toString()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { compositeJob.add(it) }
        // Fills the ring by elapsed fraction: with initialMaxTime 15000 and a remaining value of
        // 6000, progress is (9000 / 15000) * 10000 = 6000.
        viewModel.timeSubject.onEach {
            binding.progressIndicator.progress =
                (((viewModel.initialMaxTime.toFloat() - it) / viewModel.initialMaxTime) * 10000.0f).toInt()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
            .also { compositeJob.add(it) }
        // On completion, the timer is cancelled before advancing so it cannot fire again for this
        // screen.
        viewModel.completionState.onEach {
            viewModel.cancel()
            activityViewModel.goNext()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Only RestState values reach this screen; mapLatest casts each one after the filter has
        // passed it.
        activityViewModel.exerciseState.filter { it is ExecutionState.RestState }
            .mapLatest { it as ExecutionState.RestState }
            .onEach {
                bindExercise(it, savedInstanceState)
                val total = activityViewModel.getTotalExercises()
                val current = activityViewModel.currentExercise
                // A zero index or total is raised to 1 so the button checks below treat it as the
                // first or only exercise.
                attachExercises(
                    if (current == 0) current +1 else current,
                    if (total == 0) total +1 else total)
            }

            .launchIn(viewLifecycleOwner.lifecycleScope)
            .also { compositeJob.add(it) }
    }
    /**
     * Disables next on the last exercise and previous on the first. Because of the else-if, with 1
     * of 1 only next is disabled.
     */
    private fun attachExercises(currentExercise: Int, totalExercises: Int) {
        binding.nextButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                nextExerciseClicked()
            }
        }
        if (currentExercise == totalExercises) {
            binding.nextButton.isEnabled = false
        } else if (currentExercise == 1) {
            binding.buttonPrevious.isEnabled = false
        }
        binding.buttonPrevious.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                previousExerciseClicked()
            }
        }

    }
    /**
     * Rebinds the screen for one rest state and starts a fresh countdown. The spoken prompts are
     * skipped when the view is recreated from saved state, so they are only heard the first time.
     */
    private fun bindExercise(state: ExecutionState.RestState, savedInstanceState: Bundle?) {
        viewModel.setData(REST_TIME_SEC)
        viewModel.getVideoFlowable(state.dto, state.dto.imageUrl)
        val resultString = state.repeatFormatted
        if (savedInstanceState == null) {
            activityViewModel.spell(R.string.x, "")
        }
        binding.videoWidget.setNewStatus(PreviewState.ImageState(state.dto.imageUrl))
        binding.gymnasticNameView.text = activityViewModel.getString(R.string.d)
        binding.haveRestStaticLabel.text = activityViewModel.getString(R.string.d)
        binding.nextExerciseNameView.text = state.dto.translations.title
        if (savedInstanceState == null) {
            activityViewModel.spell(R.string.y, state.dto.translations.title + "\n" + resultString)
        }
        // Skipping follows the same order as natural completion: cancel the timer, then go next.
        binding.skipButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.cancel()
                activityViewModel.goNext()
            }
        }
        // Opening the instructions dialog also forces a pause. The random tag gives each dialog
        // shown its own tag.
        binding.buttonReadInstructions.setOnClickListener {
            ExecutingDetailsFragment
                .newInstance(state.dto.exercise.id)
                .show(childFragmentManager, UUID.randomUUID().toString())
            activityViewModel.forcePause()
        }
        // Formats the set number as an ordinal for the locale; state.set counts from zero, so 0
        // shows as "1st" in English.
        if (Build.VERSION.SDK_INT >= 24) {
            val messageFormat = MessageFormat("{0,ordinal}", activityViewModel.locale)
            binding.setView.text = messageFormat.format(arrayOf(state.set + 1))
        } else {
            // The same pattern through java.text.MessageFormat; any exception leaves the previous
            // label text.
            try {
                val messageFormat = java.text.MessageFormat(
                    "{0,ordinal}",
                    activityViewModel.locale
                )
                binding.setView.text = messageFormat.format(arrayOf(state.set + 1))
            } catch (e: Exception) {
                // the ordinal format may be unsupported before API 24; the label is left as is
            }
        }
        // Both branches show the same repeats number and differ only in the static label beside
        // it.
        if (!state.isTiming) {
            binding.repeatsView.text =
                state.repeats.toString()
            binding.repeatsStaticLabel.text = activityViewModel.getString(R.string.r)
        } else {
            binding.repeatsStaticLabel.text = activityViewModel.getString(R.string.t)
            binding.repeatsView.text =
                state.repeats.toString()
        }
        rescheduleDefaultTimer()
    }
    /**
     * Starts the view model timer with whatever data setData last set; it is called both on bind
     * and on each RUNNING status.
     */
    private fun rescheduleDefaultTimer() {
        viewModel.start()
    }
    /**
     * Clears the tracked collectors and timer before removing queued sounds and advancing, so this
     * view no longer reacts to the timer while the next state loads.
     */
    suspend fun nextExerciseClicked() {
        compositeJob.clear()
        viewModel.cancel()
        activityViewModel.removeSounds()
        activityViewModel.goNext()
    }
    /**
     * The timer and collectors are stopped even when the early return is taken on the first
     * exercise, so no navigation happens but the countdown is gone.
     */
    suspend fun previousExerciseClicked() {
        compositeJob.clear()
        viewModel.cancel()
        if (activityViewModel.currentExercise <= 0) {
            return
        }
        activityViewModel.removeSounds()
        activityViewModel.goPrevious()
    }
    /**
     * Builds the fragment with the level, day and next-exercise indices that onCreate reads back
     * from its arguments.
     */
    companion object RestExecutionFactory {
        fun newInstance(levelIndex: Int, dayIndex: Int, nextExercise: Int): RestExecutionFragment {
            val args = Bundle()
            args.putInt(":arg:level", levelIndex)
            args.putInt(":arg:day", dayIndex)
            args.putInt(":arg:exercise", nextExercise)
            return RestExecutionFragment().also {
                it.arguments = args
            }
        }
    }
}
