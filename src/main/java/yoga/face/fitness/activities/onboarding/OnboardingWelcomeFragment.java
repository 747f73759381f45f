/*
 * Welcome onboarding page that inflates fragment_onboarding_welcome and adjusts one view. After
 * the view is created, the bottom image view from the binding gets a bottom margin of
 * welcome_body_margin_bottom through InsetMargins. Here it is an ImageView rather than a text
 * label. The binding is resolved lazily from WelcomeBindingFunction.INSTANCE using the one
 * property reference created in the static block.
 */
package yoga.face.fitness.activities.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.orientation.FragmentBindingKt;
import app.orientation.InsetMargins;

import yoga.face.fitness.R;
import yoga.face.fitness.base.util.FragmentViewBindingDelegate;
import yoga.face.fitness.databinding.FragmentOnboardingWelcomeBinding;

public final class OnboardingWelcomeFragment extends Hilt_OnboardingWelcomeFragment {
  public static final KProperty[] $$delegatedProperties;

  /**
   * Binding delegate created from WelcomeBindingFunction.INSTANCE and read through getBinding with
   * index 0.
   */
  private final FragmentViewBindingDelegate binding$delegate = FragmentBindingKt.viewBinding(this,
          WelcomeBindingFunction.INSTANCE);

  static {
    // Property reference used to resolve the delegated "binding" property.
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(OnboardingWelcomeFragment.class, "binding", "getBinding()Lyoga/face/fitness/databinding/FragmentOnboardingWelcomeBinding;", 0);
    Reflection.property1(bindingProperty);
    // A single-entry array; getBinding always reads index 0.
    $$delegatedProperties = new KProperty[] {
      bindingProperty
    };
  }

  public OnboardingWelcomeFragment() {
    super(R.layout.fragment_onboarding_welcome);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // super runs before the binding is read, so base-class setup is complete.
    super.onViewCreated(view, savedInstanceState);
    ImageView bottomImageView = getBinding().bottomImageView;
    Intrinsics.checkNotNullExpressionValue(bottomImageView, "binding.bottomImageView");
    // Uses the same bottom-margin dimension as the text-based onboarding pages, applied here to
    // the image.
    InsetMargins.addSystemBottomMargin(bottomImageView, getResources().getDimensionPixelSize(R.dimen.welcome_body_margin_bottom));
  }

  private final FragmentOnboardingWelcomeBinding getBinding() {
    return (FragmentOnboardingWelcomeBinding)binding$delegate.getValue(this,$$delegatedProperties[0]);
  }
}
