package yoga.face.fitness.activities.onboarding;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import l.z.c.a;
import l.z.d.l_2;
import l.z.d.m_2;

/**
 * Supplies the activity's default factory, so the factory and the store come from the same owner.
 */
public final class ViewModelFactoryProvider extends m_2<ViewModelProvider.Factory> implements a<ViewModelProvider.Factory> {
  public final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // Like the store lookup, this throws if the fragment is not yet attached to an activity.
    ComponentActivity requireActivity = fragment.requireActivity();
    l_2.c(requireActivity, "requireActivity()");
    ViewModelProvider.Factory it = requireActivity.getDefaultViewModelProviderFactory();
    l_2.c(it, "requireActivity().defaultViewModelProviderFactory");
    return it;
  }

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
