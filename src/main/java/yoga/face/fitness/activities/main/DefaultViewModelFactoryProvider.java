/*
 * Supplies the view-model factory to MainActivity's lazy view-model lookup. Each invoke asks the
 * activity for its default factory, which for MainActivity is the Hilt-wrapped one from its base
 * class, and a null check fails fast naming that property.
 */
package yoga.face.fitness.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
