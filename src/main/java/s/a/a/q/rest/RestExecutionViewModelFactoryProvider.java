/*
 * Builds a RestExecutionViewModel_AssistedFactory around a javax.inject Provider of
 * VideoWidgetController, handing over the provider rather than a resolved controller.
 */
package s.a.a.q.rest;

import app.download.file.VideoWidgetController;

import yoga.face.fitness.executing.rest.RestExecutionViewModel_AssistedFactory;

public final class RestExecutionViewModelFactoryProvider {
    public static RestExecutionViewModel_AssistedFactory provideFactory(javax.inject.Provider<VideoWidgetController> audioController) {
        return new RestExecutionViewModel_AssistedFactory(audioController);
    }
}
