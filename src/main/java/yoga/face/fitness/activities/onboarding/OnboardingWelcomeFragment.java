package yoga.face.fitness.activities.onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import l.d0.f_2;
import l.z.d.l_2;
import l.z.d.p_2;
import l.z.d.v;

import app.orientation.FragmentBindingKt;
import app.orientation.InsetMargins;

import yoga.face.fitness.R;
import yoga.face.fitness.base.util.FragmentViewBindingDelegate;
import yoga.face.fitness.databinding.FragmentOnboardingWelcomeBinding;

/**
 * First onboarding page without input. Here the inset margin goes on the bottom image rather than
 * on a text label.
 */
public final class OnboardingWelcomeFragment extends Hilt_OnboardingWelcomeFragment {
  public static final f_2[] $$delegatedProperties;

  private final FragmentViewBindingDelegate binding$delegate = FragmentBindingKt.viewBinding(this,
          WelcomeBindingFactory.INSTANCE);

  static {
    // Property reference used to resolve the delegated "binding" property.
    p_2 bindingProperty = new p_2(OnboardingWelcomeFragment.class, "binding", "getBinding()Lyoga/face/fitness/databinding/FragmentOnboardingWelcomeBinding;", 0);
    v.d(bindingProperty);
    // getBinding reads index 0, so this single entry must stay first.
    $$delegatedProperties = new f_2[] {
      bindingProperty
    };
  }

  public OnboardingWelcomeFragment() {
    super(R.layout.fragment_onboarding_welcome);
  }

  /**
   * Only defers to the base class; this page holds no view state of its own to release.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    l_2.f(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ImageView bottomImageView = getBinding().bottomImageView;
    l_2.e(bottomImageView, "binding.bottomImageView");
    // Reuses the welcome body dimen that the other pages apply to their body label, but applies it
    // to the image instead.
    InsetMargins.addSystemBottomMargin(bottomImageView, getResources().getDimensionPixelSize(R.dimen.welcome_body_margin_bottom));
  }

  private final FragmentOnboardingWelcomeBinding getBinding() {
    return (FragmentOnboardingWelcomeBinding)binding$delegate.getValue(this,$$delegatedProperties[0]);
  }
}
