package s.a.a.q.rest;

import app.download.file.VideoWidgetController;

import yoga.face.fitness.executing.rest.RestExecutionViewModel_AssistedFactory;

public final class RestExecutionViewModelFactoryProvider implements k.a.a {
    /**
     * Each call builds a new factory and hands the argument over as is, without resolving it.
     */
    public static RestExecutionViewModel_AssistedFactory provideFactory(k.a.a<VideoWidgetController> audioController) {
        return new RestExecutionViewModel_AssistedFactory(audioController);
    }
}
