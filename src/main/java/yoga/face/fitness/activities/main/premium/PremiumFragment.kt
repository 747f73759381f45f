/*
 * Shows a list of premium yoga programs and starts one when it is tapped. Taps from the item
 * delegate reach didReceive, which stores the program and asks the view model for its latest
 * completed record. That record, the program and the view model then go to ProgramStatusHandler. A
 * result for REQUEST_SUBSCRIPTION retries the stored program. The list follows the view model's
 * dataState flow through DiffUtil, and Rx lookups are held in a CompositeDisposable that is
 * cleared when the view is destroyed.
 */
package yoga.face.fitness.activities.main.premium

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.main.ProgramStatusHandler
import app.premium.PremiumDelegates
import app.premium.ProgramListItem
import app.premium.ProgramClickEvent
import app.premium.ProgramClickListener
import app.premium.ProgramItemAdapterDelegate
import app.orientation.addSystemBottomMargin
import app.orientation.addSystemTopMargin
import yoga.face.fitness.base.util.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import yoga.face.fitness.R
import yoga.face.fitness.databinding.FragmentPremiumBinding
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity

@AndroidEntryPoint(Fragment::class)
class PremiumFragment : Hilt_PremiumFragment(R.layout.fragment_premium), ProgramClickListener {
    companion object {
        /**
         * Request code that onActivityResult checks before retrying the last selected program.
         */
        const val REQUEST_SUBSCRIPTION = 1
    }

    private val viewModel: PremiumViewModel by viewModels()
    /**
     * Stays null until the first tap, so a result that arrives before any tap does nothing.
     */
    private var lastSelectedProgram: YogaProgramEntity? = null

    private val binding: FragmentPremiumBinding by viewBinding(FragmentPremiumBinding::bind)
    /**
     * clear() rather than dispose() keeps this container usable when the fragment's view is
     * recreated.
     */
    private val disposable = CompositeDisposable()


    /**
     * Loads the program's latest completed record and lets ProgramStatusHandler decide what to do
     * with it; a failed lookup shows a toast instead.
     */
    private fun tryLaunchProgram(program: YogaProgramEntity) {

        val subscription = viewModel
            .getLatestCompleted(program.id)
            .subscribe({ pr ->
                ProgramStatusHandler(
                    requireActivity()
                ).let { p ->
                    p.handleProgramStatus(program, pr, viewModel)
                }
            }) {
                Toast.makeText(
                    requireContext(),
                    R.string.exception_on_db_operation,
                    Toast.LENGTH_SHORT
                ).show()
            }
        // Tracked so a lookup still pending when the view is destroyed is dropped, rather than
        // calling requireActivity on a detached fragment.
        disposable.add(subscription)

    }

    override fun didReceive(actionView: ProgramClickEvent) {
        when (actionView) {
            is ProgramClickEvent.ProgramClicked -> {
                // Stored before launching so that a return from the subscription screen can retry
                // the same program.
                lastSelectedProgram = actionView.yogaProgram.program
                tryLaunchProgram(actionView.yogaProgram.program)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored, so every REQUEST_SUBSCRIPTION result retries through
        // the same lookup and status handling.
        when (requestCode) {
            REQUEST_SUBSCRIPTION -> {
                lastSelectedProgram?.let {
                    tryLaunchProgram(it)
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        binding.appNameView.addSystemTopMargin(
            resources.getDimensionPixelSize(R.dimen.vertical_padding)
        )
        binding.recyclerView.addSystemBottomMargin(
            resources.getDimensionPixelSize(R.dimen.vertical_padding_bottom)
        )


        // Clicks on program items come back to this fragment through didReceive.
        val adapters = ListDelegationAdapter<List<ProgramListItem>>(
            PremiumDelegates().createDelegates(),
            ProgramItemAdapterDelegate(
                this@PremiumFragment
            ).createDelegate()
        )

        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator().apply {
                // Turned off so items that the diff marks as changed are rebound without a
                // cross-fade.
                supportsChangeAnimations = false
            }
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = adapters
        }

        // Diff the new data against the shown items and update the list in place
        viewModel.dataState.onEach { dataSet ->
            val oldList = adapters.items ?: emptyList()
            // Copied so that the adapter keeps its own snapshot to diff against on the next
            // emission.
            val newList = dataSet.toList()
            // The diff is computed before the items are replaced, so the old list is still the one
            // on screen; true enables move detection.
            val result = DiffUtil.calculateDiff(PremiumDiffUtil(oldList, newList), true)
            adapters.items = newList
            result.dispatchUpdatesTo(adapters)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.buttonShare.setOnClickListener {
            try {
                    // Plain-text share of a fixed link, shown through a chooser whose title comes
                    // from the view model.
                    val  sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT,"https://link.example/the_best_skin")
                        type = "text/plain"
                    }

                val shareIntent = Intent.createChooser(sendIntent, viewModel.getString(R.string.share_title))
                startActivity(shareIntent)

            }catch ( e: Exception) {

            }
        }
    }
}
