/*
 * Displays a yoga item's details and media, driven by a view model. The fragment reads an item id
 * and a session id from its arguments, passes them to the view model once the view exists, then
 * collects the item and video state flows in the view lifecycle scope. When a non-null item
 * arrives, it fills the labels, shows the item's image in the media widget and wires the share
 * button to build a link and open a system chooser.
 */
package yoga.face.fitness.activities.preloading

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.media.LoadingListener
import app.ui.media.MediaState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import yoga.face.fitness.R
import yoga.face.fitness.databinding.FragmentYogaSetBinding
import yoga.face.fitness.db.yoga.entities.YogaEntity
import java.util.UUID

@AndroidEntryPoint
class PreloadingBottomSheetFragment: Hilt_PreloadingBottomSheetFragment(), LoadingListener {

  private var _binding: FragmentYogaSetBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; any access outside that window throws.
   */
  private val binding get() = _binding!!
  /**
   * Falls back to 0 when the argument is missing.
   */
  private val itemId by lazy { requireArguments().getLong(PARAM_ID, 0) }
  /**
   * Without a session argument, each fragment instance gets its own random id, fixed on first
   * access.
   */
  private val sessionUuid by lazy { requireArguments().getString(PARAM_UUID, UUID.randomUUID().toString()) }
  private val viewModel: PreloadingBottomSheetViewModel by viewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentYogaSetBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    disposable.clear()
    super.onDestroyView()
    // Cleared after super so the destroyed view hierarchy is not kept alive.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.newSession(sessionUuid)
    viewModel.setItemId(itemId)
    // Null items are dropped; each emission rebinds the labels and replaces the click listener, so
    // a click shares the latest item.
    viewModel.itemState
      .filter { it != null }
      .map { it!! }
      .onEach { item ->
        val deepLink = viewModel.getDeepLinkFor(item)
        deepLink.share().run {
          setItem(item)
        }
        binding.shareButton.setOnClickListener {
          lifecycleScope.launch {
            val deepLink = viewModel.getDeepLinkFor(item)
            val shortUrl = deepLink.createShareLink()
            // Link creation can suspend; if the fragment's scope was cancelled meanwhile, the
            // chooser is not started.
            if(!isActive) {
              return@launch
            }
            val sendIntent: Intent = Intent().apply {
              action = Intent.ACTION_SEND
              putExtra(Intent.EXTRA_TEXT, shortUrl)
              type = "text/plain"
            }
            // A null title leaves the chooser with its default title.
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
          }
        }
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
    viewModel.videoState
      .onEach { state ->
        binding.tftVideoWidget.setNewStatus(state)
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  private fun setItem(item: YogaEntity) {
    binding.tftVideoWidget.apply {
      setNewStatus(MediaState.ImageState(item.imageUrl))
      // Registers the fragment as the widget's LoadingListener, so the widget's loading requests
      // reach shouldStartLoading.
      viewDelegate = this@PreloadingBottomSheetFragment
    }
    binding.descriptionHeaderLabel.text = viewModel.getString(R.string.description)
    binding.additionalHeaderLabel.text = viewModel.getString(R.string.additional_title)
    binding.titleLabel.text = item.translations.title
    binding.bodyLabel.text = item.translations.description
    binding.additionalInfoLabel.text = item.translations.additionalInfo
  }

  private val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
  fun didErrorVideoLoading() {
  }

  /**
   * Called by the media widget when it wants the video; widget updates come from the videoState
   * collection.
   */
  override fun shouldStartLoading() {
    viewModel.getVideoFlowable()
  }

  companion object {
    private const val PARAM_ID = ":param:positioning"
    private const val PARAM_UUID = ":param:uuid"
    /**
     * The keys written here are read lazily by itemId and sessionUuid.
     */
    fun newInstance(productId: Long, session: String): PreloadingBottomSheetFragment {
      val frag = PreloadingBottomSheetFragment()
      frag.arguments = Bundle().also { bundle ->
        bundle.putLong(PARAM_ID, productId)
        bundle.putString(PARAM_UUID, session)
      }
      return frag
    }
  }
}
