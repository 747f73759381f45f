/*
 * Zero-argument function that supplies a view model factory by asking the fragment's hosting
 * activity for its default factory. The activity is looked up on each invoke, not at construction,
 * so the provider can be created before the fragment is attached.
 */
package yoga.face.fitness.activities.onboarding;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
  public final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // requireActivity throws IllegalStateException when the fragment has no activity, so invoke
    // must only run while the fragment is attached.
    ComponentActivity requireActivity = fragment.requireActivity();
    Intrinsics.checkNotNull(requireActivity, "requireActivity()");
    ViewModelProvider.Factory it = requireActivity.getDefaultViewModelProviderFactory();
    Intrinsics.checkNotNull(it, "requireActivity().defaultViewModelProviderFactory");
    return it;
  }

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
