/*
 * Supplies the view-model store to MainActivity's lazy view-model lookup. Each invoke returns the
 * activity's current store after a null check, so the view model lives in a store that outlasts
 * configuration changes rather than in this object.
 */
package yoga.face.fitness.activities.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Intrinsics.checkNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
