/*
 * Builds ExecuteViewModel instances for the ViewModelAssistedFactory contract, taking one
 * VideoWidgetController from its provider on each create call.
 */
package yoga.face.fitness.executing.exercise;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import app.download.file.VideoWidgetController;

public final class ExecuteViewModel_AssistedFactory implements ViewModelAssistedFactory<ExecuteViewModel> {
  private final Provider<VideoWidgetController> executorVideoManager;

  public ExecuteViewModel_AssistedFactory(Provider<VideoWidgetController> executorVideoManager) {
    this.executorVideoManager = executorVideoManager;
  }

  @Override
  @NonNull
  public ExecuteViewModel create(SavedStateHandle handle) {
    // The SavedStateHandle is not used. The provider is asked again on every call, so whether
    // controllers are shared between view models depends on how that provider is bound.
    return new ExecuteViewModel(executorVideoManager.get());
  }
}
