package yoga.face.fitness.activities.onboarding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import yoga.face.fitness.databinding.FragmentOnboardingWelcomeBinding;

/**
 * Builds the welcome binding from a root view. It keeps no state, so one shared INSTANCE covers
 * every fragment instance.
 */
public final class WelcomeBindingFactory extends FunctionReferenceImpl implements Function1<View, FragmentOnboardingWelcomeBinding> {
  public static final WelcomeBindingFactory INSTANCE = new WelcomeBindingFactory();

  @Override
  public final FragmentOnboardingWelcomeBinding invoke(View p1) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
    return FragmentOnboardingWelcomeBinding.bind(p1);
  }

  public WelcomeBindingFactory() {
    // These strings describe FragmentOnboardingWelcomeBinding.bind and must keep matching its name
    // and signature.
    super(1, FragmentOnboardingWelcomeBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingWelcomeBinding;", 0);
  }
}
