package app.core.executing.exercise;

import javax.inject.Provider;

import app.download.file.VideoWidgetController;

import yoga.face.fitness.executing.exercise.ExecuteViewModel_AssistedFactory;

/**
 * Builds the assisted factory of ExecuteViewModel; each view model it creates takes the video
 * controller from the provider at that moment.
 */
public final class ExecuteViewModel_AssistedFactory_Factory {
  private ExecuteViewModel_AssistedFactory_Factory() {
  }

  public static ExecuteViewModel_AssistedFactory newInstance(Provider<VideoWidgetController> executorVideoManager) {
    return new ExecuteViewModel_AssistedFactory(executorVideoManager);
  }
}
