/*
 * Shows the onboarding skin-type question as a vertical list and records the user's pick in two
 * view models. Tapping a row passes the type to the activity-scoped OnboardingViewModel and to
 * this fragment's OnboardingSkinViewModel. The fragment's skinState then emits the whole list
 * again with the chosen row marked, and the adapter is refilled. Both flows are collected in the
 * view lifecycle scope, so collection stops when the view is destroyed.
 */
package yoga.face.fitness.activities.onboarding.skin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.skin.SkinTypeDelegateFactory
import app.orientation.InsetMargins
import yoga.face.fitness.base.util.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import yoga.face.fitness.R
import yoga.face.fitness.activities.onboarding.OnboardingViewModel
import yoga.face.fitness.databinding.FragmentOnboardingSkintypeBinding

class OnboardingSkinTypeFragment : Hilt_OnboardingSkinTypeFragment(R.layout.fragment_onboarding_skintype) {

  private val activityViewModel: OnboardingViewModel by activityViewModels()

  private val viewModel: OnboardingSkinViewModel by viewModels()

  private val disposable = CompositeDisposable()

  private val binding: FragmentOnboardingSkintypeBinding by viewBinding(FragmentOnboardingSkintypeBinding::bind)

  override fun onDestroyView() {
    super.onDestroyView()
    // clear() rather than dispose() leaves the container usable when the view is created again.
    disposable.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.textLabel.text = activityViewModel.getString(R.string.skin_type_question)
    InsetMargins.addSystemTopMargin(binding.headerLabel, resources.getDimensionPixelSize(R.dimen.margin_size_medium))

    val adapter = ListDelegationAdapter(
        SkinTypeDelegateFactory { selectedType ->
          activityViewModel.setSkin(selectedType)
          // Setting both keeps the activity's onboarding answer and this screen's highlight in
          // step.
          viewModel.setSelection(selectedType)
        }.buildDelegate()
    )
    binding.recyclerView.run {
      itemAnimator = DefaultItemAnimator().apply {
        // With change animations off, the full refresh on each tap does not cross-fade every row.
        supportsChangeAnimations = false
      }
      layoutManager = LinearLayoutManager(
          /* context = */ requireContext(),
          /* orientation = */RecyclerView.VERTICAL,
          /* reverseLayout = */false
      )
      this.adapter = adapter
    }

    viewModel.skinState
        .onEach {
          adapter.setItems(it.toList())
          // Each emission is a freshly built list, so the whole list is refreshed. Before any tap,
          // the initial null selection shows every row unselected.
          adapter.notifyDataSetChanged()
        }
        .launchIn(viewLifecycleOwner.lifecycleScope)

    InsetMargins.addSystemBottomMargin(
        binding.recyclerView,
        resources.getDimensionPixelSize(R.dimen.margin_size_default)
    )

    activityViewModel.skinState
        .filterNotNull()
        .onEach { }
        .launchIn(viewLifecycleOwner.lifecycleScope)
  }
}
