package yoga.face.fitness.activities.onboarding;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import yoga.face.fitness.databinding.FragmentOnboardingAwakeningBinding;

/**
 * Builds the awakening binding from a root view. It keeps no state, so one shared INSTANCE covers
 * every fragment instance.
 */
public final class AwakeningBindingFactory extends FunctionReferenceImpl implements Function1<View, FragmentOnboardingAwakeningBinding> {
  public static final AwakeningBindingFactory INSTANCE = new AwakeningBindingFactory();

  @Override
  public final FragmentOnboardingAwakeningBinding invoke(View p1) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
    return FragmentOnboardingAwakeningBinding.bind(p1);
  }

  public AwakeningBindingFactory() {
    // These strings describe FragmentOnboardingAwakeningBinding.bind and must keep matching its
    // name and signature.
    super(1, FragmentOnboardingAwakeningBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingAwakeningBinding;", 0);
  }
}
