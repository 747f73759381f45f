/*
 * Zero-argument function that returns the hosting activity's ViewModelStore. View models created
 * with it are stored at activity scope, so the fragment and its activity see the same instance.
 */
package yoga.face.fitness.activities.onboarding;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  public final Fragment fragment;

  @Override
  public final ViewModelStore invoke() {
    // The activity is resolved at call time; requireActivity throws IllegalStateException if the
    // fragment is not attached.
    ComponentActivity requireActivity = fragment.requireActivity();
    Intrinsics.checkNotNull(requireActivity, "requireActivity()");
    ViewModelStore viewModelStore = requireActivity.getViewModelStore();
    Intrinsics.checkNotNull(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
