package yoga.face.fitness.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import l.z.c.a;
import l.z.d.l_2;
import l.z.d.m_2;

/**
 * Supplier passed to ViewModelLazy. The activity's store is fetched only when the view model is
 * first requested.
 */
public final class ViewModelStoreProvider extends m_2<ViewModelStore> implements a<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        l_2.c(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
