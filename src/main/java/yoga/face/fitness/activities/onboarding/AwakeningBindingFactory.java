/*
 * Function object that binds a View to FragmentOnboardingAwakeningBinding by delegating to its
 * static bind method. The one static INSTANCE is reused by callers, so no per-use allocation is
 * needed.
 */
package yoga.face.fitness.activities.onboarding;

import android.view.View;

import l.z.c.l_2;
import l.z.d.j_2;

import yoga.face.fitness.databinding.FragmentOnboardingAwakeningBinding;

public final class AwakeningBindingFactory extends j_2 implements l_2<View, FragmentOnboardingAwakeningBinding> {
  public static final AwakeningBindingFactory INSTANCE = new AwakeningBindingFactory();

  @Override
  public final FragmentOnboardingAwakeningBinding invoke(View p1) {
    l.z.d.l_2.f(p1, "p1");
    return FragmentOnboardingAwakeningBinding.bind(p1);
  }

  public AwakeningBindingFactory() {
    // Arity 1 matches the single View parameter of invoke, and the descriptor names the same bind
    // method that invoke calls.
    super(1, FragmentOnboardingAwakeningBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingAwakeningBinding;", 0);
  }
}
