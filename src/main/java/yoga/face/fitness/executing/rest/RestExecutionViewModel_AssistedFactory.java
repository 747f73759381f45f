/*
 * Supplies RestExecutionViewModel instances under the ViewModelAssistedFactory contract, with a
 * VideoWidgetController drawn from its provider.
 */
package yoga.face.fitness.executing.rest;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.download.file.VideoWidgetController;

public final class RestExecutionViewModel_AssistedFactory implements ViewModelAssistedFactory<RestExecutionViewModel> {
  private final Provider<VideoWidgetController> executorVideoManager;

  public RestExecutionViewModel_AssistedFactory(Provider<VideoWidgetController> executorVideoManager) {
    this.executorVideoManager = executorVideoManager;
  }

  @Override
  @NonNull
  public RestExecutionViewModel create(SavedStateHandle handle) {
    // Ignores the SavedStateHandle and calls the provider on every create, so whether the
    // controller is shared is decided by the provider's binding.
    return new RestExecutionViewModel(executorVideoManager.get());
  }
}
