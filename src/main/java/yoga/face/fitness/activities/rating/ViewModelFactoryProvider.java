/*
 * Zero-argument function handed to ViewModelLazy. Each invoke returns the activity's default
 * ViewModel factory, which for a Hilt activity is the wrapped one, and it is read only when the
 * view model is first requested.
 */
package yoga.face.fitness.activities.rating;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	public final ComponentActivity activity;

	public ViewModelFactoryProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		final var factory = this.activity.getDefaultViewModelProviderFactory();
		Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
		return factory;
	}
}
