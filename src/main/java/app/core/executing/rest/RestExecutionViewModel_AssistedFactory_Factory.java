package app.core.executing.rest;

import javax.inject.Provider;

import app.download.file.VideoWidgetController;

import yoga.face.fitness.executing.rest.RestExecutionViewModel_AssistedFactory;

/**
 * Builds the assisted factory of RestExecutionViewModel; each view model it creates takes the video
 * controller from the provider at that moment.
 */
public final class RestExecutionViewModel_AssistedFactory_Factory {
  private RestExecutionViewModel_AssistedFactory_Factory() {
  }

  public static RestExecutionViewModel_AssistedFactory newInstance(Provider<VideoWidgetController> executorVideoManager) {
    return new RestExecutionViewModel_AssistedFactory(executorVideoManager);
  }
}
