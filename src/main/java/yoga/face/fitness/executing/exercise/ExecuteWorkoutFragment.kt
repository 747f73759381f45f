/*
 * Runs one timed exercise of a workout. It reads level and day from its arguments and binds the
 * exercise name, the next-exercise label, the set ordinal, the video and a circular countdown
 * ring. The activity-scoped TaskExecutionViewModel drives the screen: its currentState sets
 * colours, player start and pause, and button activation, and its exerciseState delivers the
 * exercise to show. The fragment's own ExecuteViewModel owns the timer and video, and each
 * timingState tick updates the ring, the seconds label, the repeat or time counter and the
 * final-second dings. Most collectors are registered in compositeJob, which is cleared before
 * leaving for another exercise.
 */
package yoga.face.fitness.executing.exercise

import android.annotation.SuppressLint
import android.icu.text.MessageFormat
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.orientation.OrientationKt.isLandscape
import app.tasks.ExecutionState
import app.tasks.ExecutionStatus
import com.elrono.show.repository.util.CustomTypefaceSpan
import common.ui.android.core.utils.DimensUtil
import common.util.JobHelper
import common.util.SpanHelper
import common.util.ViewInsetsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import yoga.face.fitness.executing.R
import yoga.face.fitness.executing.TaskExecutionViewModel
import yoga.face.fitness.executing.databinding.FragmentExecuteBinding
import yoga.face.fitness.executing.details.ExecutingDetailsFragment

@AndroidEntryPoint
class ExecuteWorkoutFragment : Hilt_ExecuteWorkoutFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws, because of the non-null assertion.
     */
    private var _binding: FragmentExecuteBinding? = null
    val binding: FragmentExecuteBinding get() = _binding!!

    val viewModel: ExecuteViewModel by viewModels()
    val activityViewModel: TaskExecutionViewModel by activityViewModels()

    /**
     * Stay 0 when the fragment has no arguments, since onCreate returns before reading them.
     */
    private var dayIndex = 0
    private var levelIndex = 0

    private val compositeJob = JobHelper.create()

    companion object {
        private const val ARGUMENT_LEVEL = ":arg:level"
        private const val ARGUMENT_DAY = ":arg:day"

        // Stores level and day in the arguments Bundle rather than in fields, so Android restores
        // them when it recreates the fragment.
        fun newInstance(level: Int, day: Int): ExecuteWorkoutFragment {
            return ExecuteWorkoutFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_LEVEL, level)
                    putInt(ARGUMENT_DAY, day)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: return
        levelIndex = arguments.getInt(ARGUMENT_LEVEL)
        dayIndex = arguments.getInt(ARGUMENT_DAY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExecuteBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        _binding = null
        super.onDestroyView()
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The primary and secondary rings share one 4dp width, so the coloured progress arc sits
        // exactly over the paused-colour track.
        binding.progressIndicator.mPrimaryBorderWidth = DimensUtil.dpToPx(4)
        val colorAccent = ContextCompat.getColor(requireContext(), R.color.d)
        val pausedColor = ContextCompat.getColor(requireContext(), R.color.e)
        val hindiColor = ContextCompat.getColor(requireContext(), R.color.a)
        binding.progressIndicator.mSecondaryBorderWidth =
            binding.progressIndicator.mPrimaryBorderWidth
        binding.shadowIndicator.shadowBlurColor = colorAccent
        binding.progressIndicator.mSecondaryBorderColor = pausedColor
        binding.progressIndicator.mPrimaryBorderColor = colorAccent
        // A range of 0..10000 gives the ring a resolution of one hundredth of a percent;
        // secondaryProgress at the full 10000 draws the whole track behind the primary arc.
        binding.progressIndicator.max = 10000
        binding.progressIndicator.progress = 0
        binding.progressIndicator.secondaryProgress = 10000

        // In landscape, the system top inset becomes the top padding of both name views, and their
        // other paddings are kept.
        if (isLandscape(requireActivity() as AppCompatActivity)) {
            ViewInsetsHelper.doOnApplyWindowInsets(binding.gymnasticNameView) { _, windowInsets, _ ->
                binding.gymnasticNameView.setPadding(
                    binding.gymnasticNameView.paddingLeft,
                    windowInsets.systemWindowInsetTop,
                    binding.gymnasticNameView.paddingRight,
                    binding.gymnasticNameView.paddingBottom
                )
                binding.nextExerciseNameView.setPadding(
                    binding.nextExerciseNameView.paddingLeft,
                    windowInsets.systemWindowInsetTop,
                    binding.nextExerciseNameView.paddingRight,
                    binding.nextExerciseNameView.paddingBottom
                )
                // Returning the insets unchanged leaves them available to other views.
                windowInsets
            }
        }

        // Only asks the activity view model to swap state; the visible change comes back through
        // the currentState collectors below.
        binding.buttonControl.setOnClickListener {
            setChangeState()
        }

        JobHelper.add(
            compositeJob,
            activityViewModel.currentState.onEach {
                // PREVIEW shows the accent colour and PAUSED shows the third colour; any other
                // status leaves the last colour in place.
                when (it) {
                    ExecutionStatus.PREVIEW -> {
                        binding.shadowIndicator.animateShadowBlurColor(colorAccent)
                        binding.progressIndicator.animateBorderColor(colorAccent)
                    }

                    ExecutionStatus.PAUSED -> {
                        binding.shadowIndicator.animateShadowBlurColor(hindiColor)
                        binding.progressIndicator.animateBorderColor(hindiColor)
                    }

                    else -> {}
                }
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )


        JobHelper.add(
            compositeJob,
            viewModel.videoState.onEach {
                binding.videoWidget.setNewStatus(it)
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )

        // Ties the player and timer to the shared status: preview resumes and starts, pause pauses
        // and cancels, and an ended exercise cancels the timer and stops the video.
        JobHelper.add(
            compositeJob,
            activityViewModel.currentState.onEach {
            when (it) {
                ExecutionStatus.PREVIEW -> {
                    viewModel.resumePlayer()
                    viewModel.start()
                }

                ExecutionStatus.PAUSED -> {
                    viewModel.pausePlayer()
                    viewModel.cancel()
                }

                ExecutionStatus.EXERCISE_ENDED -> {
                    viewModel.cancel()
                    binding.videoWidget.stop()
                }

                else -> {}
            }
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )


        // The control button is activated only while paused, so its drawable state can show the
        // alternate icon.
        JobHelper.add(
            compositeJob,
            activityViewModel.currentState.onEach {
            when (it) {
                ExecutionStatus.PREVIEW -> {
                    binding.buttonControl.isActivated = false
                }

                ExecutionStatus.PAUSED -> {
                    binding.buttonControl.isActivated = true
                }

                else -> {}
            }
            }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )

        JobHelper.add(
            compositeJob,
            viewModel.timingState.onEach { t ->
            val seconds = TimeUnit.MILLISECONDS.toSeconds(t)
            // The ring fills as remaining time t falls. For example, maxTimeValue 30000 and t
            // 12000 give (30000 - 12000) / 30000 * 10000 = 6000, so the ring is 60% full and the
            // label reads 12.
            val progress =
                ((viewModel.maxTimeValue.toFloat() - t) / viewModel.maxTimeValue * 10000).toInt()
            binding.progressIndicator.progress = progress
            // Negative remaining time would give a negative second count, so the label keeps its
            // last value instead.
            if (seconds >= 0) {
                setTimeLabelText(seconds.toString())
            }
        }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )

        // Signal each of the last five seconds of the countdown once
        JobHelper.add(
            compositeJob,
            viewModel.timingState.map { it / 1000 }.distinctUntilChanged().onEach {
            // Ticks of 5999 and 5000 both map to 5, and distinctUntilChanged lets only the first
            // through; 0 is outside the range, so the final second makes no sound.
            if (it in 1..5) {
                activityViewModel.shouldDing()
            }
        }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        )


        // Moves on as soon as the exercise's timer reports completion.
        viewModel.completionState.onEach {
            exerciseFinishedCompletely()
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Narrows the shared stream to exercise states, so rest states never reach this screen's
        // binding code.
        JobHelper.add(
            compositeJob,
            activityViewModel.exerciseState.filter { it is ExecutionState.ExerciseState }
                .map { it as ExecutionState.ExerciseState }.onEach { exercise ->
                acceptExercise(exercise, savedInstanceState)
                val set = ContextCompat.getColor(requireContext(), R.color.f)
                val font = ResourcesCompat.getFont(requireContext(), R.font.a)
                // A new tick listener is started for each delivered exercise and added to
                // compositeJob, so it is cleared together with the other collectors.
                val timingListener =
                    viewModel.timingState.onEach { seconds ->
                        val time = (seconds / 1000)
                        if (!exercise.isTiming) {
                            val pg =
                                time.toFloat() / exercise.time.toFloat()
                            // Counts repetitions up as time runs down. For example, with 10
                            // repeats over 30, a remaining time of 30 gives pg 1 and repeat 1, and
                            // a remaining 6 gives pg 0.2, so 10 - 2 + 1 = 9 and the view shows
                            // 9/10.
                            val repeat =
                                exercise.repeats - ((exercise.repeats * pg).roundToInt()) + 1
                            val text = SpannableString("$repeat/${exercise.repeats}")
                            // The total-repeats text gets the accent colour and the Kanit typeface
                            // through SpanHelper.
                            SpanHelper.setSpan(
                                text,
                                ForegroundColorSpan(set),
                                exercise.repeats.toString()
                            )
                            SpanHelper.setSpan(
                                text,
                                CustomTypefaceSpan("Kanit-Regular", font),
                                exercise.repeats.toString()
                            )
                            binding.repeatsView.text = text
                            binding.repeatsStaticLabel.text =
                                activityViewModel.getString(R.string.r)
                        } else {
                            // For timed exercises the view shows exercise.time minus the current
                            // tick in seconds; for example, 30 - 12 shows 18.
                            val repeats =
                                exercise.time - time
                            binding.repeatsView.text = repeats.toString()
                            binding.repeatsStaticLabel.text =
                                activityViewModel.getString(R.string.t)
                        }
                    }.launchIn(viewLifecycleOwner.lifecycleScope)
                JobHelper.add(compositeJob, timingListener)
                val total = activityViewModel.getTotalExercises()
                val index = activityViewModel.currentExercise
                // A zero index or a zero total is raised to 1, so the first exercise counts as 1
                // of at least 1.
                attachExercises(if (index == 0) index + 1 else index, if (total == 0) total + 1 else total)

            }.launchIn(viewLifecycleOwner.lifecycleScope)
        )
    }

    /**
     * Wires the next and previous buttons to coroutines in the view scope. Next is disabled on the
     * last exercise, and previous is disabled on the first.
     */
    private fun attachExercises(index: Int, total: Int) {
        binding.nextButton.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                nextExerciseClicked()
            }
        }
        if (index == total) {
            binding.nextButton.isEnabled = false
        } else if (index == 1) {
            binding.buttonPrevious.isEnabled = false
        }
        binding.buttonPrevious.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                previousExerciseClicked()
            }
        }
    }

    /**
     * Loads one exercise into the timer, the video, the labels and the instructions button, and
     * looks up the following exercise for the preview label.
     */
    private fun acceptExercise(exercise: ExecutionState.ExerciseState, savedInstanceState: Bundle?) {
        val dto = exercise.dto
        viewModel.setTime(exercise.time)
        viewModel.getVideoFlowable(dto, dto.imageUrl)
        val repeatFormatted = exercise.repeatFormatted
        // Announces the exercise only on a fresh creation, so a configuration change does not
        // repeat the spoken title.
        if (savedInstanceState == null)
            activityViewModel.spell(R.string.z, dto.translations.title + " " + repeatFormatted)
        binding.gymnasticNameView.apply {
            text = dto.translations.title
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A following rest, a following exercise and no following entry each get their own
            // label text.
            when (val exercise = activityViewModel.getNextExercise()) {
                is ExecutionState.RestState -> binding.nextExerciseNameView.text =
                    activityViewModel.getString(R.string.s)

                is ExecutionState.ExerciseState -> binding.nextExerciseNameView.text =
                    exercise.dto.translations.title

                null -> binding.nextExerciseNameView.text =
                    activityViewModel.getString(R.string.j)
            }
        }
        // Each tap opens the details dialog under a fresh random tag and forces a pause while it
        // is open.
        binding.buttonReadInstructions.setOnClickListener {
            val fragment =
                ExecutingDetailsFragment.newInstance(dto.exercise.id)
            fragment.show(childFragmentManager, UUID.randomUUID().toString())
            activityViewModel.forcePause()
        }

        val spacing = activityViewModel.getString(R.string.e)
        val builder =
            SpannableString("${repeatFormatted}\n${spacing} : ${activityViewModel.getString(R.string.d)}")
        // The colour and Roboto spans go on the first occurrence of the spacing string, and only
        // when that string is found.
        val spinnerIndex = builder.indexOf(spacing)
        if (spinnerIndex != -1) {
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.c
                    )
                ), spinnerIndex, spinnerIndex + spacing.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                CustomTypefaceSpan("Roboto", ResourcesCompat.getFont(requireContext(), R.font.b)),
                spinnerIndex, spinnerIndex + spacing.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Shows the one-based set number as a locale ordinal; for example, set 0 in an English
        // locale becomes "1st". On older releases a formatting failure is swallowed, and the label
        // keeps its previous text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val format = MessageFormat("{0,ordinal}", activityViewModel.locale)
            binding.setView.text = format.format(
                arrayOf(
                    exercise.set + 1,
                )
            )
        } else {
            try {
                val format = java.text.MessageFormat("{0,ordinal}", activityViewModel.locale)
                binding.setView.text = format.format(
                    arrayOf(
                        exercise.set + 1,
                    )
                )
            } catch (_: Exception) {
            }
        }
    }

    private fun invalidateTimer() {
        viewModel.cancel()
    }

    private fun setChangeState() {
        activityViewModel.swapState()
    }

    fun setTimeLabelText(toString: String) {
        binding.timeLabel.text = toString
    }

    /**
     * Clears the collectors and the timer, waits for an exercise state, then calls goNext in
     * finally, so the advance happens even when the wait throws.
     */
    suspend fun exerciseFinishedCompletely() {
        compositeJob.clear()
        viewModel.cancel()
        try {
            activityViewModel.exerciseState.filter { it is ExecutionState.ExerciseState }
                .map { it as ExecutionState.ExerciseState }.first()
        } catch (_: Exception) {
        } finally {
            activityViewModel.goNext()
        }
    }

    /**
     * Same path as completion, but also removes pending sounds before advancing.
     */
    suspend fun nextExerciseClicked() {
        compositeJob.clear()
        invalidateTimer()
        activityViewModel.removeSounds()
        try {
            activityViewModel.exerciseState.filter { it is ExecutionState.ExerciseState }
                .map { it as ExecutionState.ExerciseState }.first()
        } catch (_: Exception) {
        } finally {
            activityViewModel.goNext()
        }

    }

    /**
     * Collectors and timer are cancelled before the bounds check, so a tap on the first exercise
     * still stops the timer and then returns without moving.
     */
    suspend fun previousExerciseClicked() {
        compositeJob.clear()
        viewModel.cancel()
        if (activityViewModel.currentExercise <= 0) {
            return
        }
        activityViewModel.removeSounds()
        invalidateTimer()
        activityViewModel.goPrevious()
    }


}
