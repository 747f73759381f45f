package yoga.face.fitness.activities.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import l.d0.f_2;
import l.g_2;
import l.z.d.l_2;
import l.z.d.p_2;
import l.z.d.v;

import app.orientation.FragmentBindingKt;
import app.orientation.InsetMargins;

import yoga.face.fitness.R;
import yoga.face.fitness.base.util.FragmentViewBindingDelegate;
import yoga.face.fitness.databinding.FragmentOnboardingAgeBinding;

/**
 * Onboarding page where the user picks an age. The view model comes from the activity's store, so
 * this page, its siblings and the activity all share one instance.
 */
public final class OnboardingAgeFragment extends Hilt_OnboardingAgeFragment {
  public static final f_2[] $$delegatedProperties;

  // The view model is shared with the hosting activity.
  private final g_2 viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      v.b(OnboardingViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

  private final FragmentViewBindingDelegate binding$delegate = FragmentBindingKt.viewBinding(this,
          AgeBindingFactory.INSTANCE);

  static {
    // Property reference used to resolve the delegated "binding" property.
    p_2 bindingProperty = new p_2(OnboardingAgeFragment.class, "binding", "getBinding()Lyoga/face/fitness/databinding/FragmentOnboardingAgeBinding;", 0);
    v.d(bindingProperty);
    // getBinding reads index 0, so the binding property reference must stay first in this array.
    $$delegatedProperties = new f_2[] {
      bindingProperty
    };
  }

  public OnboardingAgeFragment() {
    super(R.layout.fragment_onboarding_age);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    l_2.f(view, "view");
    super.onViewCreated(view, savedInstanceState);
    TextView textLabel = getBinding().textLabel;
    l_2.e(textLabel, "binding.textLabel");
    // The message is resolved through the shared view model rather than this fragment's resources.
    textLabel.setText(getViewModel().getString(R.string.onboarding_age_message));
    TextView headerLabel = getBinding().headerLabel;
    l_2.e(headerLabel, "binding.headerLabel");
    InsetMargins.addSystemTopMargin(headerLabel, getResources().getDimensionPixelSize(R.dimen.welcome_header_margin_top));
    NumberPicker minPicker = getBinding().numberPicker;
    l_2.e(minPicker, "binding.numberPicker");
    // The picker allows 13 to 120 inclusive. Both bounds are set before the default so that 30
    // already lies inside the range.
    minPicker.setMinValue(13);
    NumberPicker maxPicker = getBinding().numberPicker;
    l_2.e(maxPicker, "binding.numberPicker");
    maxPicker.setMaxValue(120);
    // Only preset the default age on a fresh start; a restored picker keeps its value.
    if (savedInstanceState == null) {
      NumberPicker defaultPicker = getBinding().numberPicker;
      l_2.e(defaultPicker, "binding.numberPicker");
      defaultPicker.setValue(30);
    }
    // Value changes are ignored here, so the picked age stays only in the picker.
    getBinding().numberPicker.setOnValueChangedListener(NoOpValueChangeListener.INSTANCE);
  }

  private final FragmentOnboardingAgeBinding getBinding() {
    return (FragmentOnboardingAgeBinding)binding$delegate.getValue(this,$$delegatedProperties[0]);
  }

  private final OnboardingViewModel getViewModel() {
    return (OnboardingViewModel)viewModel$delegate.getValue();
  }
}
