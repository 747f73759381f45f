package yoga.face.fitness.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import l.z.c.a;
import l.z.d.l_2;
import l.z.d.m_2;

/**
 * Supplier passed to ViewModelLazy. The activity's factory is read when invoked, not at
 * construction, so this can be created during field initialization.
 */
public final class DefaultViewModelFactoryProvider extends m_2<ViewModelProvider.Factory> implements a<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        l_2.c(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
