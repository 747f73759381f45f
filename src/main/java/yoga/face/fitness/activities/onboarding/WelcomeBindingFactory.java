/*
 * Wraps FragmentOnboardingWelcomeBinding.bind as a function object that takes a View and returns
 * the welcome binding. A single static INSTANCE is the shared copy callers reuse.
 */
package yoga.face.fitness.activities.onboarding;

import android.view.View;

import l.z.c.l_2;
import l.z.d.j_2;

import yoga.face.fitness.databinding.FragmentOnboardingWelcomeBinding;

public final class WelcomeBindingFactory extends j_2 implements l_2<View, FragmentOnboardingWelcomeBinding> {
  public static final WelcomeBindingFactory INSTANCE = new WelcomeBindingFactory();

  @Override
  public final FragmentOnboardingWelcomeBinding invoke(View p1) {
    l.z.d.l_2.f(p1, "p1");
    return FragmentOnboardingWelcomeBinding.bind(p1);
  }

  public WelcomeBindingFactory() {
    // Arity 1, the binding class and the bind signature must match the call inside invoke.
    super(1, FragmentOnboardingWelcomeBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingWelcomeBinding;", 0);
  }
}
