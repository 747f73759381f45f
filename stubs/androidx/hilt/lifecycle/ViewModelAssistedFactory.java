// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served by Maven Central): the factory
// of a view model that needs the SavedStateHandle of the owner it is created for.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
