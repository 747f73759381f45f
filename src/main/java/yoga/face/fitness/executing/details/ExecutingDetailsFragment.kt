/*
 * Shows one yoga exercise's title, instructions and a video preview, looked up by an id carried in
 * the fragment arguments. newInstance stores the id; onViewCreated passes it to the view model and
 * then collects two flows, itemState to fill the labels and videoState to update the video widget.
 * The play button disables itself on tap and is enabled again only when an image state arrives.
 * The binding is valid only between onCreateView and onDestroyView.
 */
package yoga.face.fitness.executing.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.state.PreviewState
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.executing.databinding.FragmentDetailsExecutingBinding

@AndroidEntryPoint
class ExecutingDetailsFragment : Hilt_ExecutingDetailsFragment() {

    companion object {
        private const val PARAM_ID = ":param:positioning"

        /**
         * The id goes into the arguments bundle rather than a constructor, so the system can
         * restore it when it recreates the fragment.
         */
        fun newInstance(position: Long): ExecutingDetailsFragment {
            val fragment = ExecutingDetailsFragment()
            val args = Bundle()
            args.putLong(PARAM_ID, position)
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentDetailsExecutingBinding? = null
    /**
     * The !! throws if this is read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentDetailsExecutingBinding
        get() = _binding!!

    /**
     * Lazy because arguments can only be read once the fragment is created; a missing key yields
     * 0L.
     */
    private val itemId by lazy { requireArguments().getLong(PARAM_ID, 0L) }
    private val viewModel by viewModels<ExecutingDetailsViewModel>()

    private val disposable = CompositeDisposable()

    private fun setItem(item: YogaEntity) = with(binding) {
        gymnasticNameLabel.text = item.translations.title
        instructionLabel.text = item.translations.description
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDetailsExecutingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        this.disposable.clear()
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        this._binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.setItemId(itemId)
        // Both collections run in the view lifecycle scope, so they stop with the view rather than
        // the fragment.
        viewModel.itemState
            .filter { it != null }
            .map { it!! }
            .onEach { setItem(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.videoState
            .onEach {
                binding.videoWidget.setNewStatus(it)
                // The image shows again after a failed download, and play is on again with it.
                if (it is PreviewState.ImageState) binding.playButton.isEnabled = true
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.playButton.setOnClickListener {
            // The button is disabled first so repeated taps cannot start further loads while one
            // is pending.
            binding.playButton.isEnabled = false
            // The getter starts loading the video; its result is delivered through videoState.
            viewModel.getVideoFlowable()
        }
    }

}
