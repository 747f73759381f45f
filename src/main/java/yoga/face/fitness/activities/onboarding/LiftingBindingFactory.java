package yoga.face.fitness.activities.onboarding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import yoga.face.fitness.databinding.FragmentOnboardingLiftingBinding;

/**
 * Builds the lifting binding from a root view. It keeps no state, so one shared INSTANCE covers
 * every fragment instance.
 */
public final class LiftingBindingFactory extends FunctionReferenceImpl implements Function1<View, FragmentOnboardingLiftingBinding> {
  public static final LiftingBindingFactory INSTANCE = new LiftingBindingFactory();

  @Override
  public final FragmentOnboardingLiftingBinding invoke(View p1) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
    return FragmentOnboardingLiftingBinding.bind(p1);
  }

  public LiftingBindingFactory() {
    // These strings describe FragmentOnboardingLiftingBinding.bind and must keep matching its name
    // and signature.
    super(1, FragmentOnboardingLiftingBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingLiftingBinding;", 0);
  }
}
