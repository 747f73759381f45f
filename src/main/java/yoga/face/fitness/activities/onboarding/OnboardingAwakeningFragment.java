/*
 * Onboarding step that only shows its layout. The constructor hands fragment_onboarding_awakening
 * to the base class, and onViewCreated reads the body label through the binding delegate and
 * applies a bottom margin sized by welcome_body_margin_bottom through InsetMargins. The binding is
 * resolved from AwakeningBinder.INSTANCE using the single property reference built in the static
 * block.
 */
package yoga.face.fitness.activities.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.orientation.FragmentBindingKt;
import app.orientation.InsetMargins;

import yoga.face.fitness.R;
import yoga.face.fitness.base.util.FragmentViewBindingDelegate;
import yoga.face.fitness.databinding.FragmentOnboardingAwakeningBinding;

public final class OnboardingAwakeningFragment extends Hilt_OnboardingAwakeningFragment {
  public static final KProperty[] $$delegatedProperties;

  private final FragmentViewBindingDelegate binding$delegate = FragmentBindingKt.viewBinding(this,
          AwakeningBinder.INSTANCE);

  static {
    // Property reference used to resolve the delegated "binding" property.
    PropertyReference1Impl bindingProperty = new PropertyReference1Impl(OnboardingAwakeningFragment.class, "binding", "getBinding()Lyoga/face/fitness/databinding/FragmentOnboardingAwakeningBinding;", 0);
    Reflection.property1(bindingProperty);
    // Index 0 is the only entry, and it is the one getBinding passes to the delegate.
    $$delegatedProperties = new KProperty[] {
      bindingProperty
    };
  }

  public OnboardingAwakeningFragment() {
    super(R.layout.fragment_onboarding_awakening);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // super runs first so base-class setup finishes before the binding is read.
    super.onViewCreated(view, savedInstanceState);
    TextView bodyLabel = getBinding().bodyLabel;
    Intrinsics.checkNotNullExpressionValue(bodyLabel, "binding.bodyLabel");
    // The pixel size comes from resources at view creation, so it follows the current
    // configuration's density.
    InsetMargins.addSystemBottomMargin(bodyLabel, getResources().getDimensionPixelSize(R.dimen.welcome_body_margin_bottom));
  }

  private final FragmentOnboardingAwakeningBinding getBinding() {
    // The cast narrows the delegate's result to this screen's binding type; the delegate must have
    // been built with a matching binder.
    return (FragmentOnboardingAwakeningBinding)binding$delegate.getValue(this,$$delegatedProperties[0]);
  }
}
