/*
 * Runs a workout session screen. The level and day indices from the launching intent go to the
 * view model, and one container swaps fragments as the view model's execution state emits
 * exercise, rest or done states. Other flows refresh the volume menu icon, start the completion
 * sequence, or show an error toast and close the screen. Completion opens the done screen, removes
 * the current fragment, marks the state finished, and closes only after the workout has been
 * finished and logged. The orientation lock is read from the view model at start and written back
 * in onDestroy, so it survives recreation.
 */
package yoga.face.fitness.executing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import app.yoga.model.analytics.AnalyticsEvent
import app.orientation.isLandscape
import app.orientation.rotateToLandscape
import app.orientation.rotateToPortrait
import app.tasks.ExecutionState
import app.tasks.ExecutionStatus
import app.tasks.OrientationLock
import s.a.a.q.speech.audio.VolumeState
import common.util.doOnApplyWindowInsets
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import yoga.face.fitness.executing.databinding.ActivityTaskExecutorBinding
import yoga.face.fitness.executing.done.DoneTaskActivity
import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment
import yoga.face.fitness.executing.rest.RestExecutionFragment
import yoga.face.fitness.executing.starter.StarterWorkoutFragment

class TaskExecutorActivity : Hilt_TaskExecutorActivity() {

    private val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    val viewModel by viewModels<TaskExecutionViewModel>()
    /**
     * Lazy, so the view model's saved lock is read at first use in onCreate, after the view model
     * is available.
     */
    private val playerOrientationBehavior by lazy {
        OrientationLock(this, viewModel.savedOrientationLock)
    }

    /**
     * Both indices default to 0 when the extra is missing. They are reused for rest fragments.
     */
    private var levelIndex = 0
    private var dayIndex = 0

    lateinit var binding: ActivityTaskExecutorBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before any content is created, so the display stays awake for the whole time this
        // window is visible.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)

        binding = ActivityTaskExecutorBinding.inflate(layoutInflater)
        setContentView(binding.root)



        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)


            // The drawable is mutated before tinting, so the tint stays on this copy and does not
            // reach other users of the same resource.
            setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                    this@TaskExecutorActivity,
                    R.drawable.a
                )?.mutate()?.also { drawable ->
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(this@TaskExecutorActivity, R.color.b))
                }
            )
        }

        levelIndex = intent.getIntExtra(ARG_LEVEL_INDEX, 0)
        dayIndex = intent.getIntExtra(ARG_DAY_INDEX, 0)

        viewModel.setData(levelIndex, dayIndex)

        // Push the app bar below the status bar by the top system inset
        binding.appBarLayout.doOnApplyWindowInsets { view, windowInsets, _ ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = windowInsets.systemWindowInsetTop
            windowInsets
        }
        playerOrientationBehavior.startListening()

        title = ""

        // Only a fresh start logs the program start, so a rotation does not count as a second
        // start.
        if (savedInstanceState == null) {
            viewModel.logEvent(AnalyticsEvent.ProgramEvent.ProgramStartedEvent.INSTANCE)
        }

        // After recreation, the first emission is dropped so the fragment that the fragment
        // manager restored is not replaced again. The direction passed on is the negation of
        // isMovedForward.
        viewModel.exerciseState
            .drop(if (savedInstanceState == null) 0 else 1)
            .onEach { splitStream(!viewModel.isMovedForward, it) }
            .launchIn(lifecycleScope)

        viewModel.volumeState
            .onEach { invalidateOptionsMenu() }
            .launchIn(lifecycleScope)

        viewModel.completedState
            .onEach { didCompleteExercise() }
            .launchIn(lifecycleScope)

        viewModel.errorState
            .onEach {
                Toast.makeText(this, getString(R.string.n), Toast.LENGTH_LONG).show()
                finish()
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates only when the volume item is absent, so the same entries are not added twice to
        // a menu that already holds them.
        if (menu?.findItem(R.id.I) == null) {
            menuInflater.inflate(R.menu.a, menu)
        }
        val audioStreamItem = menu?.findItem(R.id.I)
        if (audioStreamItem != null) {
            // The icon follows the current volume: e when muted, d for any volume level. The when
            // must cover every VolumeState subtype.
            val streamIcon = when (viewModel.volumeStateNow) {
                is VolumeState.Muted -> R.drawable.e
                is VolumeState.VolumeLevel -> R.drawable.d
            }
            audioStreamItem.icon = ContextCompat.getDrawable(this, streamIcon)?.mutate()?.apply {
                setTint(ContextCompat.getColor(this@TaskExecutorActivity, R.color.b))
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when {
            // Both branches end in finish(), which also plays the exit animation. A finished
            // session goes through didClickFinish.
            menuItem.itemId == android.R.id.home -> when (viewModel.stateNow) {
                ExecutionStatus.FINISHED -> didClickFinish()
                else -> finish()
            }
            menuItem.itemId == R.id.I -> viewModel.setNoise()
            // Toggles between portrait and landscape.
            menuItem.itemId == R.id.H -> when (isLandscape()) {
                true -> rotateToPortrait()
                false -> rotateToLandscape()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * The exercise and rest states replace the container with direction-dependent animations, and
     * the done state shows the starter fragment without animation. All three use the same tag, so
     * didCompleteExercise can find and remove the fragment. forceGo runs after every state.
     */
    fun splitStream(forward: Boolean, state: ExecutionState) {
        when (state) {
            is ExecutionState.ExerciseState -> {
                val enterAnim = when (forward) {
                    true -> R.anim.d
                    false -> R.anim.c
                }
                val exitAnim = when (forward) {
                    true -> R.anim.f
                    false -> R.anim.e
                }
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .replace(
                        R.id.A,
                        ExecuteWorkoutFragment.newInstance(state.program, state.dayIndex),
                        PARAM_EXECUTION_TAG
                    )
                    .commit()
            }
            is ExecutionState.DoneState ->
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.A,
                        StarterWorkoutFragment.newInstance(),
                        PARAM_EXECUTION_TAG
                    )
                    .commit()
            is ExecutionState.RestState -> {
                // Same enter and exit pairs as the exercise branch: d and f for forward, c and e
                // for backward.
                val enterAnim = when (forward) {
                    true -> R.anim.d
                    false -> R.anim.c
                }
                val exitAnim = when (forward) {
                    true -> R.anim.f
                    false -> R.anim.e
                }
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(enterAnim, exitAnim)
                    .replace(
                        R.id.A,
                        RestExecutionFragment.newInstance(
                            levelIndex,
                            dayIndex,
                            state.nextPosition
                        ),
                        PARAM_EXECUTION_TAG
                    )
                    .commit()
            }
        }
        viewModel.forceGo()
    }

    /**
     * Runs in order: open the done screen, remove the tagged fragment, set FINISHED so the home
     * and back buttons go through didClickFinish, then retitle the toolbar.
     */
    fun didCompleteExercise() {
        startActivity(Intent(this, DoneTaskActivity::class.java))
        // Remove current fragment
        supportFragmentManager
            .findFragmentByTag(PARAM_EXECUTION_TAG)
            ?.let { frag ->
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.c, R.anim.e)
                    .remove(frag)
                    .commit()
            }
        // Update view model state
        viewModel.setState(ExecutionStatus.FINISHED)
        // Update toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = viewModel.getString(R.string.i)
        // Finish the workout, log it and close the screen
        lifecycleScope.launch {
            viewModel.finishWorkout()
            viewModel.logEvent(AnalyticsEvent.ProgramEvent.ProgramCompletedEvent.INSTANCE)
            finish()
        }
    }

    private fun didClickFinish() {
        finish()
    }

    override fun onPause() {
        super.onPause()

        // Rotation and other configuration changes skip this block, so the session keeps going
        // across them. A real pause sets PAUSE and stops sounds.
        if (!isChangingConfigurations) {
            viewModel.setState(ExecutionStatus.PAUSE)
            viewModel.removeSounds()

            // Call finish()
            if (viewModel.currentExercise == 0) finish()
        }
    }

    override fun onDestroy() {
        if (!isChangingConfigurations) viewModel.removeSounds()
        // The lock is stored in the view model before the behavior is closed, so the next
        // instance's lazy OrientationLock picks it up.
        viewModel.savedOrientationLock = playerOrientationBehavior.isLocked()
        disposable.dispose()
        playerOrientationBehavior.close()
        super.onDestroy()
    }

    /**
     * Every close path goes through here, so each one plays the a/b exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.a, R.anim.b)
    }

    override fun onBackPressed() {
        // Before FINISHED, back works as usual with the same exit animation. After FINISHED, it
        // goes through didClickFinish.
        if (viewModel.stateNow != ExecutionStatus.FINISHED) {
            super.onBackPressed()
            overridePendingTransition(R.anim.a, R.anim.b)
        } else {
            didClickFinish()
        }
    }

    companion object {

        private const val ARG_LEVEL_INDEX = ":executor:level:index"
        private const val ARG_DAY_INDEX = ":executor:day:index"

        private const val PARAM_EXECUTION_TAG = "executorFragment"

        const val COUNT_EXERCISE_MULTIPLIER = 2.5f

        /**
         * Pairs with the extras read in onCreate. The day argument becomes dayIndex.
         */
        fun createIntent(context: Context, levelIndex: Int, day: Int) =
            Intent(context, TaskExecutorActivity::class.java)
                .putExtra(ARG_LEVEL_INDEX, levelIndex)
                .putExtra(ARG_DAY_INDEX, day)
    }
}
