/*
 * Wraps the static FragmentOnboardingAgeBinding.bind as a one-argument function object that turns
 * an inflated View into its age-screen binding. Callers share the single INSTANCE instead of
 * allocating new ones.
 */
package yoga.face.fitness.activities.onboarding;

import android.view.View;

import l.z.c.l_2;
import l.z.d.j_2;

import yoga.face.fitness.databinding.FragmentOnboardingAgeBinding;

public final class AgeBindingFactory extends j_2 implements l_2<View, FragmentOnboardingAgeBinding> {
  public static final AgeBindingFactory INSTANCE = new AgeBindingFactory();

  @Override
  public final FragmentOnboardingAgeBinding invoke(View p1) {
    l.z.d.l_2.f(p1, "p1");
    return FragmentOnboardingAgeBinding.bind(p1);
  }

  public AgeBindingFactory() {
    // Passes arity 1, the binding class, the method name "bind" and its JVM signature, which must
    // stay in step with invoke.
    super(1, FragmentOnboardingAgeBinding.class, "bind", "bind(Landroid/view/View;)Lyoga/face/fitness/databinding/FragmentOnboardingAgeBinding;", 0);
  }
}
