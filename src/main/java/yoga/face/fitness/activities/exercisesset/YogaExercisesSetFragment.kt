/*
 * Shows one yoga exercise, picked by a position argument from the entity list in the activity-wide
 * view model, and lets the user share a deep link to it. On view creation it takes the first list
 * emission, passes the chosen item to its own view model and wires the share button. The view
 * model's item and video flows then drive the labels and the media widget. The widget calls back
 * through LoadingListener to ask for the video, and onStop puts the image back and pauses the
 * player.
 */
package yoga.face.fitness.activities.exercisesset

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.media.LoadingListener
import app.ui.media.MediaState
import yoga.face.fitness.base.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import yoga.face.fitness.R
import yoga.face.fitness.databinding.FragmentYogaSetBinding
import yoga.face.fitness.db.yoga.entities.YogaEntity

@AndroidEntryPoint
class YogaExercisesSetFragment : Hilt_YogaExercisesSetFragment(R.layout.fragment_yoga_set), LoadingListener {

    companion object {

        private const val PARAM_POSITIONING = ":param:positioning"

        /**
         * The position goes into the arguments Bundle so that a recreated fragment still knows
         * which entry to show.
         */
        fun newInstance(position: Int) = YogaExercisesSetFragment().apply {
            arguments = Bundle().apply {
                putInt(PARAM_POSITIONING, position)
            }
        }
    }

    private val binding by viewBinding(FragmentYogaSetBinding::bind)
    /**
     * Read lazily on first use; it falls back to 0 if the argument is absent.
     */
    private val positionId by lazy { requireArguments().getInt(PARAM_POSITIONING, 0) }
    /**
     * Scoped to the activity, so every fragment in it shares this instance and its entity list,
     * while viewModel below belongs to this fragment alone.
     */
    private val activityViewModel by activityViewModels<YogaExercisesSetViewModel>()
    private val viewModel by viewModels<YogaExercisesDetailsViewModel>()

    private val disposable = CompositeDisposable()

    private fun setItem(item: YogaEntity) {
        // Each new item resets the widget to its still image, and setting viewDelegate makes the
        // widget call shouldStartLoading on this fragment.
        binding.tftVideoWidget.setNewStatus(MediaState.ImageState(item.imageUrl))
        binding.tftVideoWidget.viewDelegate = this
        binding.descriptionHeaderLabel.text = activityViewModel.getString(R.string.custom_workout_description)
        binding.additionalHeaderLabel.text = activityViewModel.getString(R.string.custom_workout_additional)
        binding.titleLabel.text = item.translations.title
        binding.bodyLabel.text = item.translations.description
        binding.additionalInfoLabel.text = item.translations.additionalInfo
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onStop() {
        // If tryGetItem returns null, the widget keeps its current state, but the player is still
        // paused.
        viewModel.tryGetItem()?.let {
            binding.tftVideoWidget.setNewStatus(MediaState.ImageState(it.imageUrl))
        }
        viewModel.pausePlayer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Upstream work runs on the io scheduler and results arrive on the main thread, where the
        // binding is touched; take(1) ignores any later list emissions.
        disposable += activityViewModel.yogaEntitiesFlowable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .take(1)
            .subscribe({ entities ->
                val item = entities[positionId]
                viewModel.setYogaEntity(item)
                viewModel.getDeepLinkFor(item).share()

                binding.shareButton.setOnClickListener {
                    // Uses the fragment's lifecycleScope rather than the view's, so the launch is
                    // tied to the fragment itself.
                    lifecycleScope.launch {
                        val deepLink = viewModel.getDeepLinkFor(item)
                        val linkToShare = deepLink.createShareLink()
                        // Skip sharing if the coroutine was cancelled while the link was being created
                        if (!currentCoroutineContext().isActive) return@launch
                        val sendIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, linkToShare)
                            type = "text/plain"
                        }
                        val shareIntent = Intent.createChooser(sendIntent, null)
                        startActivity(shareIntent)
                    }
                }
            }, {})

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewModel.itemState
            .onEach { setItem(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.videoState
            .onEach {
                binding.tftVideoWidget.setNewStatus(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun shouldStartLoading() {
        // The return value is not used here; the widget gets new states from videoState.
        viewModel.getVideoFlowable()
    }

    fun didErrorVideoLoading() {
    }
}
