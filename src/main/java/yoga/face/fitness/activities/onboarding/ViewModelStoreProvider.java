package yoga.face.fitness.activities.onboarding;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import l.z.c.a;
import l.z.d.l_2;
import l.z.d.m_2;

/**
 * Supplies the activity's ViewModelStore, which scopes any view model built with it to the
 * activity and shares it across the activity's fragments.
 */
public final class ViewModelStoreProvider extends m_2<ViewModelStore> implements a<ViewModelStore> {
  public final Fragment fragment;

  @Override
  public final ViewModelStore invoke() {
    // requireActivity throws if the fragment is not attached, so this may run only after attach.
    ComponentActivity requireActivity = fragment.requireActivity();
    l_2.c(requireActivity, "requireActivity()");
    ViewModelStore viewModelStore = requireActivity.getViewModelStore();
    l_2.c(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
