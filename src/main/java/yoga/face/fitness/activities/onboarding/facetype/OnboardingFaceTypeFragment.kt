/*
 * Shows one selectable row per face shape during onboarding and records the tapped shape. Each tap
 * goes to two view models: the activity-scoped onboarding model keeps the answer for later
 * screens, and this screen's own model rebuilds the item list with the new selection. That list
 * flows back through skinState into the adapter, so the highlighted row always comes from
 * view-model state.
 */
package yoga.face.fitness.activities.onboarding.facetype

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.onboarding.selector.ShapeSelectorDelegate
import app.orientation.addSystemBottomMargin
import app.orientation.addSystemTopMargin
import yoga.face.fitness.base.util.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import yoga.face.fitness.R
import yoga.face.fitness.activities.onboarding.OnboardingViewModel
import yoga.face.fitness.databinding.FragmentOnboardingFacetypeBinding

@AndroidEntryPoint
class OnboardingFaceTypeFragment :
  Hilt_OnboardingFaceTypeFragment(R.layout.fragment_onboarding_facetype) {

  private val viewModel: OnboardingFaceTypeViewModel by viewModels()
  /**
   * Scoped to the hosting activity, so the onboarding screens share the same instance.
   */
  private val activityViewModel: OnboardingViewModel by activityViewModels()
  private val binding by viewBinding(FragmentOnboardingFacetypeBinding::bind)

  private val disposable = CompositeDisposable()

  override fun onDestroyView() {
    super.onDestroyView()
    disposable.clear()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.textLabel.text = activityViewModel.getString(R.string.p_onb_5_2)
    binding.headerLabel.addSystemTopMargin(resources.getDimensionPixelSize(R.dimen.p_50))

    val adapter =
      ListDelegationAdapter(
        ShapeSelectorDelegate { faceShape ->
          activityViewModel.setFaceType(faceShape)
          viewModel.setSelection(faceShape)
        }.createAdapterDelegate(),
      )

    binding.recyclerView.itemAnimator =
      DefaultItemAnimator().apply {
        // Each selection rebinds the whole list, so with change animations off the rows switch
        // state without crossfading.
        supportsChangeAnimations = false
      }

    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.adapter = adapter

    // Collection runs in the view lifecycle scope and stops with the view. The initial null
    // selection first yields a list with no row highlighted.
    viewModel.skinState
      .onEach { state ->
        adapter.setItems(state.toList())
        adapter.notifyDataSetChanged()
      }
      .launchIn(viewLifecycleOwner.lifecycleScope)

    binding.recyclerView.addSystemBottomMargin(resources.getDimensionPixelSize(R.dimen.p_16))
  }
}
