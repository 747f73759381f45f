// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served by Maven Central): the provider
// of an activity's assisted view model factory (see HiltViewModelFactory).
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        Intent intent = activity.getIntent();
        return new HiltViewModelFactory((SavedStateRegistryOwner) activity, intent != null ? intent.getExtras() : null,
                application, viewModelFactories);
    }
}
