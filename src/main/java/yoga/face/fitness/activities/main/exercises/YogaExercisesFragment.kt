/*
 * Shows the yoga exercise list. When the view is created, it wires a delegate adapter to the view
 * model's entity stream, observed on the main thread and fed through ExercisesListConsumer. That
 * subscription is dropped when the view is destroyed. Tapping a yoga row remembers it and opens
 * the exercise-set screen with its exercise id, and a result carrying the subscription request
 * code reopens that screen for the remembered row. A share button sends the app link through the
 * system chooser.
 */
package yoga.face.fitness.activities.main.exercises

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import analytics.AppConfig.SHARE_URL
import dagger.hilt.android.AndroidEntryPoint
import app.orientation.addSystemBottomMargin as applyBottomPadding
import app.orientation.addSystemTopMargin as applyTopPadding
import yoga.face.fitness.R
import yoga.face.fitness.activities.exercisesset.YogaExercisesSetActivity
import yoga.face.fitness.base.util.viewBinding
import yoga.face.fitness.databinding.FragmentYogaExercisesBinding
import yoga.face.fitness.db.yoga.entities.YogaEntity

@AndroidEntryPoint
class YogaExercisesFragment : Hilt_YogaExercisesFragment(R.layout.fragment_yoga_exercises), ExerciseClickListener {

    private val viewModel by viewModels<YogaExercisesViewModel>()
    /**
     * Set on each yoga-row tap and read back in onActivityResult; it stays null until the first
     * tap.
     */
    private var lastSelectedItem: YogaEntity? = null
    private val binding by viewBinding(FragmentYogaExercisesBinding::bind)
    /**
     * Holds the list subscription for the view's lifetime. It is cleared rather than disposed, so
     * it can take a new subscription after the view is recreated.
     */
    private val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onActivityResult(requestCode: Int, res: Int, data: Intent?) {
        super.onActivityResult(requestCode, res, data)
        // Copied to a local so that the null check smart-casts this mutable property.
        val localLastSelectedItem = lastSelectedItem
        // Any other request code, or having no earlier tap, does nothing.
        if (requestCode == REQUEST_SUBSCRIPTION && localLastSelectedItem != null) {
            val intent = Intent(requireActivity(), YogaExercisesSetActivity::class.java)
            startActivity(
                intent
                    .putExtra(
                        ":param:preposition:id",
                        localLastSelectedItem.yogaExerciseEntity.id,
                    )
            )
        }
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onItemClick(item: ExerciseListItem) {
        // Header rows ignore taps.
        if (item is HeaderItem) {
            return
        } else if (item is YogaItem) {
            lastSelectedItem = item.item
            startActivity(
                Intent(requireActivity(), YogaExercisesSetActivity::class.java)
                    .putExtra(
                        ":param:preposition:id",
                        item.item.yogaExerciseEntity.id,
                    )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val waterMarkOverlayView = binding.appNameView
        val recyclerView = binding.recyclerView

        // Change animations are off so that rows updated in place by the diff do not cross-fade.
        recyclerView.itemAnimator = DefaultItemAnimator().also {
            it.supportsChangeAnimations = false
        }
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = ListDelegationAdapter<List<ExerciseListItem>>(
            ExercisesDelegates(this).createYogaDelegate(),
            ExercisesDelegates(this).createWorkoutHeaderDelegate()
        )
        recyclerView.adapter = adapter

        // Repository work runs on the io scheduler, and emissions arrive on the main thread, where
        // the consumer diffs them and updates the adapter.
        val yogaEntities = viewModel
            .yogaEntitiesFlowable
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        // Observer that hands every emitted list to the adapter
        val observer = io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber(ExercisesListConsumer(adapter), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE)
        // The subscriber requests an unbounded count, so every list the flowable emits reaches the
        // consumer.
        yogaEntities.subscribe(observer)
        // Adding it to the composite ties the subscription to onDestroyView.
        disposable.add(observer)

        waterMarkOverlayView.applyTopPadding(
            resources.getDimensionPixelSize(R.dimen.screen_padding)
        )
        recyclerView.applyBottomPadding(
            resources.getDimensionPixelSize(R.dimen.screen_padding_with_fab)
        )

        // Shares SHARE_URL as plain text through a chooser whose title comes from the view model.
        binding.buttonShare.setOnClickListener {
            try {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_TEXT, SHARE_URL)
                startActivity(Intent.createChooser(i, viewModel.getString(R.string.dialog_share_title)))
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val REQUEST_SUBSCRIPTION = 2
    }
}
