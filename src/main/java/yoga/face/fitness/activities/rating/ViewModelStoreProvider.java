/*
 * Zero-argument function handed to ViewModelLazy. Its invoke returns the activity's
 * ViewModelStore, so the lazily created view model is kept there and survives configuration
 * changes like any stored view model.
 */
package yoga.face.fitness.activities.rating;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	public final ComponentActivity activity;

	public ViewModelStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final ViewModelStore invoke() {
		final var viewModelStore = this.activity.getViewModelStore();
		Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
		return viewModelStore;
	}
}
