/*
 * Age onboarding step that inflates its layout through the constructor and, once the view exists,
 * fills the message label, sets the header's top margin and limits a number picker to ages 13
 * through 120. Views are reached through a lazily resolved binding delegate. Text comes from an
 * OnboardingViewModel taken from the hosting activity's store and default factory, so the fragment
 * must be attached when it is first read. Picker changes go to a listener that does nothing.
 */
package yoga.face.fitness.activities.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.orientation.FragmentBindingKt;
import app.orientation.InsetMargins;

import yoga.face.fitness.R;
import yoga.face.fitness.base.util.FragmentViewBindingDelegate;
import yoga.face.fitness.databinding.FragmentOnboardingAgeBinding;

public final class OnboardingAgeFragment extends Hilt_OnboardingAgeFragment {
  public static final KProperty[] $$delegatedProperties;

  // The view model is shared with the hosting activity.
  private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

  /**
   * Built from AgeBinder.INSTANCE; getBinding reads it using the property reference stored at
   * index 0 of $$delegatedProperties.
   */
  private final FragmentViewBindingDelegate binding$delegate = FragmentBindingKt.viewBinding(this,
          AgeBinder.INSTANCE);

  static {
    // Property reference used to resolve the delegated "binding" property.
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(OnboardingAgeFragment.class, "binding", "getBinding()Lyoga/face/fitness/databinding/FragmentOnboardingAgeBinding;", 0);
    Reflection.property1(bindingProperty);
    $$delegatedProperties = new KProperty[] {
      bindingProperty
    };
  }

  public OnboardingAgeFragment() {
    // Passing the layout id lets the Fragment base class inflate fragment_onboarding_age, so no
    // onCreateView override is needed.
    super(R.layout.fragment_onboarding_age);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    TextView textLabel = getBinding().textLabel;
    Intrinsics.checkNotNullExpressionValue(textLabel, "binding.textLabel");
    // Reading the view model here creates it on first use, which calls requireActivity through the
    // providers.
    textLabel.setText(getViewModel().getString(R.string.onboarding_age_message));
    TextView headerLabel = getBinding().headerLabel;
    Intrinsics.checkNotNullExpressionValue(headerLabel, "binding.headerLabel");
    // The margin is given in pixels from welcome_header_margin_top, so it scales with screen
    // density.
    InsetMargins.addSystemTopMargin(headerLabel, getResources().getDimensionPixelSize(R.dimen.welcome_header_margin_top));
    NumberPicker minPicker = getBinding().numberPicker;
    Intrinsics.checkNotNullExpressionValue(minPicker, "binding.numberPicker");
    // The minimum and maximum are set before the default, so the later value 30 falls inside the
    // 13 to 120 range.
    minPicker.setMinValue(13);
    NumberPicker maxPicker = getBinding().numberPicker;
    Intrinsics.checkNotNullExpressionValue(maxPicker, "binding.numberPicker");
    maxPicker.setMaxValue(120);
    // Only preset the default age on a fresh start; a restored picker keeps its value.
    if (savedInstanceState == null) {
      NumberPicker defaultPicker = getBinding().numberPicker;
      Intrinsics.checkNotNullExpressionValue(defaultPicker, "binding.numberPicker");
      defaultPicker.setValue(30);
    }
    getBinding().numberPicker.setOnValueChangedListener(NoOpValueChangeListener.INSTANCE);
  }

  private final FragmentOnboardingAgeBinding getBinding() {
    return (FragmentOnboardingAgeBinding)binding$delegate.getValue(this,$$delegatedProperties[0]);
  }

  private final OnboardingViewModel getViewModel() {
    // The first call builds the view model through the two providers; later calls return the
    // instance the Lazy has cached.
    return (OnboardingViewModel)viewModel$delegate.getValue();
  }
}
