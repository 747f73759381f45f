/*
 * Shows a loading screen for one day of a program. It reads the program id and the day index from
 * intent extras, passes them to the view model, and draws the view model's flows as a list, a
 * total duration label, a day title and a continue button. onCreate collects each flow in
 * lifecycleScope. The list is updated by diffing the old adapter items against each new
 * presentation set. When completion changes, the continue button fades between the disabled and
 * enabled colors, and a click opens the workout through the subclass and closes this screen.
 */
package yoga.face.fitness.feature.preloading.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import common.ui.android.core.utils.DimensUtil
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import yoga.face.fitness.feature.preloading.PreloadingDiffUtil
import yoga.face.fitness.feature.preloading.R
import yoga.face.fitness.feature.preloading.databinding.ActivityPreloadingBinding
import app.preloading.model.PreloadingState
import app.preloading.viewmodel.PreloadingDelegate

abstract class AbstractPreloadingActivity : AppCompatActivity() {

    companion object {

        private const val ARGUMENT_PROGRAM = ":arg:program"
        private const val ARGUMENT_DAY = ":arg:day"

        /**
         * Puts the program id and day index onto the given intent and returns that same intent, so
         * callers can pass an intent aimed at a concrete subclass; onCreate reads both back,
         * defaulting to 0 when missing.
         */
        fun createIntent(intent: Intent, program: Long, day: Int): Intent {
            return intent
                .putExtra(ARGUMENT_PROGRAM, program)
                .putExtra(ARGUMENT_DAY, day)
        }
    }

    private val viewModel by viewModels<AbstractPreloadingViewModel>()
    private lateinit var binding: ActivityPreloadingBinding
    /**
     * Keeps each button color animator started by the completion collector; onDestroy empties this
     * list.
     */
    private val animators = ArrayList<Animator>()
    private val disposable = CompositeDisposable()

    /**
     * Called when a list item is tapped, with that item's id and the view model's session uuid.
     */
    abstract fun openDetails(id: Long, sessionUuid: String)

    /**
     * Called by the continue button with the same extras onCreate read; the activity finishes
     * right after this call.
     */
    abstract fun openWorkout(program: Long, day: Int)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(this, R.drawable.ic_back)?.mutate()?.also { drawable ->
                DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.home_indicator_tint))
            }
        )
        viewModel.setSession(
            sessionId = intent.getLongExtra(ARGUMENT_PROGRAM, 0L),
            dayId = intent.getIntExtra(ARGUMENT_DAY, 0),
        )
        // The day index is zero-based, so day 0 is shown as 1 in the formatted title.
        viewModel.dayState.onEach { day ->
            binding.workoutView.text = viewModel.getString(R.string.workout_day_format).format(day + 1)
        }.launchIn(lifecycleScope)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the item at adapter position 0 gets an 8 dp top offset; every other item
                // keeps the default offsets.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DimensUtil.dp(8)
                }
            }
        })
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // With change animations off, an item whose content changes is rebound in place rather
            // than cross-faded.
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = layoutManager
        val adapter = object : ListDelegationAdapter<List<PreloadingState>>(
            PreloadingDelegate { openDetails(it.id, viewModel.sessionUuid) }.createDelegate(),
        ) {
            // Ids are the positions, so a stable id follows the position and not the item.
            override fun getItemId(position: Int): Long = position.toLong()
        }.apply {
            setHasStableIds(true)
        }
        viewModel.itemsState.onEach {
            if (it.isEmpty()) {
                binding.workoutDurationView.visibility = View.INVISIBLE
            } else {
                // Adds up each item's seconds value divided by 1000; for items of 60000 and 30000
                // this gives 90, which formatTime shows as 1 minute.
                binding.workoutDurationView.text = formatTime(it.sumOf { item -> item.seconds / 1000 }.toLong())
                binding.workoutDurationView.visibility = View.VISIBLE
            }
            // The progress bar is hidden once a non-empty list arrives, and a later empty list
            // does not show it again.
            if (it.isNotEmpty()) {
                binding.progressBar.visibility = View.GONE
            }
        }.launchIn(lifecycleScope)
        viewModel.presentationState.onEach { set ->
            val diffUtil = PreloadingDiffUtil(adapter.items ?: emptyList(), set.toList())
            // Move detection is off, so reordered rows are reported as removals plus insertions.
            val result = DiffUtil.calculateDiff(diffUtil, false)
            // The items are replaced before dispatching, so the notified positions refer to the
            // new list.
            adapter.items = set.toList()
            result.dispatchUpdatesTo(adapter)
        }.launchIn(lifecycleScope)
        viewModel.completedState
            .distinctUntilChangedBy { it }
            .onEach {
            // When the flow emits true, the color fades from disabled to enabled over 450 ms;
            // false runs the reverse.
            ValueAnimator.ofArgb(
                if (it) {
                    ContextCompat.getColor(this, R.color.button_disabled)
                } else {
                    ContextCompat.getColor(this, R.color.button_enabled)
                },
                if (it) {
                    ContextCompat.getColor(this, R.color.button_enabled)
                } else {
                    ContextCompat.getColor(this, R.color.button_disabled)
                },
            ).apply {
                addUpdateListener { animation ->
                    binding.continueButton.setBackgroundColor(animation.animatedValue as Int)
                }
                duration = 450L
                start()
            }.also { animator ->
                animators.add(animator)
                // The enabled flag and the label change at once, while the color follows the
                // animation.
                binding.continueButton.isEnabled = it
                binding.continueButton.text = viewModel.getString(
                    if (it) {
                        R.string.continue_completed
                    } else {
                        R.string.continue_pending
                    }
                )
            }
        }.launchIn(lifecycleScope)
        // A null value means no pending error; each non-null value opens one dialog.
        viewModel.errorState.filter { it != null }.map { it!! }.onEach {
            val alertBuilder = AlertDialog.Builder(this)
            alertBuilder.setMessage(viewModel.getString(R.string.error_message))
            // Cancelling the dialog, for example with back, finishes the activity just as the
            // negative button does.
            alertBuilder.setOnCancelListener {
                finish()
            }
            alertBuilder.setPositiveButton(viewModel.getString(R.string.restart_downloading)) { _, _ ->
                viewModel.restartDownloading()
            }
            alertBuilder.setNegativeButton(viewModel.getString(android.R.string.cancel)) { _, _ ->
                finish()
            }
            alertBuilder.show()
            // Putting null back clears the error, so a later error counts as a new value.
            viewModel.errorState.value = null
        }.launchIn(lifecycleScope)
        binding.continueButton.setOnClickListener {
            openWorkout(
                intent.getLongExtra(ARGUMENT_PROGRAM, 0L),
                intent.getIntExtra(ARGUMENT_DAY, 0),
            )
            finish()
        }
        // The adapter is attached after all collectors and decorations are set up.
        binding.recyclerView.adapter = adapter
    }

    /**
     * Below 60 the seconds plural is used; otherwise whole minutes are shown, rounded down, so 119
     * gives 1 minute.
     */
    private fun formatTime(seconds: Long): String {
        return if (seconds < 60) {
            viewModel.getQuantityAutoFormat(R.plurals.seconds, seconds.toInt())
        } else {
            viewModel.getQuantityAutoFormat(R.plurals.minutes, (seconds / 60).toInt())
        }
    }

    override fun onDestroy() {
        disposable.clear()
        animators.clear()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow finishes the activity, and the call still goes on to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
