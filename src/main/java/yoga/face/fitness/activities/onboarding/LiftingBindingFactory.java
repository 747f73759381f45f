/*
 * Adapts FragmentOnboardingLiftingBinding.bind into a one-argument function object from View to
 * binding. The public static INSTANCE is the shared copy callers are meant to reuse.
 */
package yoga.face.fitness.activities.onboarding;

import android.view.View;

import l.z.c.l_2;
import l.z.d.j_2;

import yoga.face.fitness.databinding.FragmentOnboardingLiftingBinding;

public final class LiftingBindingFactory extends j_2 implements l_2<View, FragmentOnboardingLiftingBinding> {
  public static final LiftingBindingFactory INSTANCE = new LiftingBindingFactory();

  @Override
  public final FragmentOnboardingLiftingBinding invoke(View p1) {
    l.z.d.l_2.f(p1, "p1");
    return FragmentOnboardingLiftingBinding.bind(p1);
  }

  public LiftingBindingFactory() {
    // Arity, target class, method name and signature all describe the bind call in invoke;
    // changing one without the others makes them disagree.
    super(1, FragmentOnboardingLiftingBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingLiftingBinding;", 0);
  }
}
