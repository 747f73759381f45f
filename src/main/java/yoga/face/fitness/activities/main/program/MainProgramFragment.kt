/*
 * Shows the main list of yoga programs and tips, and turns taps on its items into actions such as
 * starting a program, opening tips, opening the subscription screen or sharing. The view model's
 * dataState flow feeds the list and is diffed against the current items, while program taps query
 * the latest completed progress through an Rx call and pass the result to ProgramStatusHandler.
 * The last tapped program is kept so it can be launched again when a subscription request returns.
 * Rx subscriptions live in one composite that is cleared with the view.
 */
package yoga.face.fitness.activities.main.program

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.main.ProgramStatusHandler
import app.orientation.addSystemBottomMargin
import app.orientation.addSystemTopMargin
import yoga.face.fitness.base.util.viewBinding
import app.program.ImageItemDelegates
import app.program.ProgramDelegates
import app.program.ProgramEvent
import app.program.ProgramEventListener
import app.program.TextItemDelegates
import app.program.TipsDelegates
import yoga.face.fitness.R
import yoga.face.fitness.activities.subscription.def.SubscriptionActivity
import yoga.face.fitness.activities.tips.TipsActivity
import yoga.face.fitness.databinding.FragmentMainWorkoutBinding
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity

class MainProgramFragment : Hilt_MainProgramFragment(R.layout.fragment_main_workout), ProgramEventListener {
    private val viewModel by viewModels<MainProgramViewModel>()
    private val binding by viewBinding(FragmentMainWorkoutBinding::bind)
    private val disposable = CompositeDisposable()
    /**
     * Set on every card or program tap and never reset, so onActivityResult can retry the most
     * recent program.
     */
    private var lastSelectedProgram: YogaProgramEntity? = null

    private fun tryLaunchProgram(program: YogaProgramEntity) {
        // On success the progress goes with the program and view model to ProgramStatusHandler,
        // which decides what to launch; on any error a short toast is shown instead.
        val subscription = viewModel.getLatestCompleted(program.id).subscribe({ progress ->
            val launcher = ProgramStatusHandler(requireActivity())
            launcher.handleProgramStatus(program, progress, viewModel)
        }, { _ ->
            Toast.makeText(requireContext(), R.string.unexpected_error_occur, Toast.LENGTH_SHORT).show()
        })
        // Held here so onDestroyView can drop a pending lookup before the view it would act on is
        // gone.
        disposable += subscription
    }

    override fun didReceive(actionPresentation: ProgramEvent) {
        when (actionPresentation) {
            is ProgramEvent.CardClicked -> {
                // Card and program taps are handled the same way.
                lastSelectedProgram = actionPresentation.yogaProgram.program
                tryLaunchProgram(actionPresentation.yogaProgram.program)
            }
            is ProgramEvent.ProgramClicked -> {
                lastSelectedProgram = actionPresentation.yogaProgram.program
                tryLaunchProgram(actionPresentation.yogaProgram.program)
            }
            is ProgramEvent.TipsDayClicked ->
                startActivity(TipsActivity.createIntent(requireActivity(), true))
            is ProgramEvent.TipsNightClicked ->
                startActivity(TipsActivity.createIntent(requireActivity(), false))
            is ProgramEvent.Dismissed ->
                startActivity(
                    SubscriptionActivity.createIntent(
                        requireActivity() as AppCompatActivity, type = "vip"
                    )
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so any result code retries the last program; if
        // nothing was tapped yet, nothing happens.
        if (requestCode == REQUEST_SUBSCRIPTION) {
            lastSelectedProgram?.let(::tryLaunchProgram)
        }
    }

    override fun onDestroyView() {
        // clear() disposes the pending subscriptions but leaves the composite usable, which
        // matters because the fragment can create a new view and subscribe again.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            // Turning off change animations avoids the cross-fade flicker when a diffed item
            // changes in place.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            layoutManager = LinearLayoutManager(requireContext())
        }
        val adapter = ListDelegationAdapter(
            ProgramDelegates(this@MainProgramFragment).createDelegates(),
            TipsDelegates(this@MainProgramFragment).createDelegates(),
            ImageItemDelegates().createDelegate(),
            TextItemDelegates().createDelegate()
        )
        binding.recyclerView.adapter = adapter
        binding.buttonShare.setOnClickListener {
            // Any exception thrown while building or starting the chooser is swallowed, so the tap
            // simply does nothing.
            try {
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "https://links.example/share")
                    startActivity(Intent.createChooser(this, viewModel.getString(R.string.screen_start_share)))
                }
            } catch (e: Exception) {
                // Failures to open the share chooser are ignored
            }
        }
        // Adds the system inset to the base dimension so content clears the status bar and
        // navigation bar.
        binding.appNameView.addSystemTopMargin(
            resources.getDimensionPixelSize(R.dimen.toolbar_margin)
        )
        binding.recyclerView.addSystemBottomMargin(
            resources.getDimensionPixelSize(R.dimen.common_vertical_padding)
        )
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewModel.dataState.onEach {
            binding.progressBar.visibility = View.GONE
            val list = adapter.items ?: emptyList()
            // Diffs the shown items against the new emission with move detection on; a null items
            // list counts as empty, so the first emission inserts everything.
            val res = DiffUtil.calculateDiff(MainProgramDiffUtil(list, it), true)
            // Items are replaced with a copy before the updates are dispatched, so the adapter
            // binds the new data when it is notified.
            adapter.items = it.toList()
            res.dispatchUpdatesTo(adapter)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Compared against the request code received in onActivityResult.
         */
        const val REQUEST_SUBSCRIPTION = 1
    }
}
