/*
 * Turns FragmentOnboardingToningBinding.bind into a one-argument function object mapping a View to
 * its toning binding. Callers use the shared static INSTANCE rather than constructing new ones.
 */
package yoga.face.fitness.activities.onboarding;

import android.view.View;

import l.z.c.l_2;
import l.z.d.j_2;

import yoga.face.fitness.databinding.FragmentOnboardingToningBinding;

public final class ToningBindingFactory extends j_2 implements l_2<View, FragmentOnboardingToningBinding> {
  public static final ToningBindingFactory INSTANCE = new ToningBindingFactory();

  @Override
  public final FragmentOnboardingToningBinding invoke(View p1) {
    l.z.d.l_2.f(p1, "p1");
    return FragmentOnboardingToningBinding.bind(p1);
  }

  public ToningBindingFactory() {
    // The arity and the bind descriptor given here describe the same call that invoke makes.
    super(1, FragmentOnboardingToningBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingToningBinding;", 0);
  }
}
