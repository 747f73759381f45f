/*
 * Builds an ExecuteViewModel_AssistedFactory around a javax.inject Provider of
 * VideoWidgetController, handing over the provider rather than a resolved controller.
 */
package s.a.a.q.execute;

import app.download.file.VideoWidgetController;

import yoga.face.fitness.executing.exercise.ExecuteViewModel_AssistedFactory;

public final class ExecuteViewModelFactoryProvider {
    public static ExecuteViewModel_AssistedFactory provideFactory(javax.inject.Provider<VideoWidgetController> audioController) {
        return new ExecuteViewModel_AssistedFactory(audioController);
    }
}
