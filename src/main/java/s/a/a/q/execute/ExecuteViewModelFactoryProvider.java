package s.a.a.q.execute;

import app.download.file.VideoWidgetController;

import yoga.face.fitness.executing.exercise.ExecuteViewModel_AssistedFactory;

public final class ExecuteViewModelFactoryProvider implements k.a.a {
    /**
     * Returns a new factory on every call and passes the argument through unresolved.
     */
    public static ExecuteViewModel_AssistedFactory provideFactory(k.a.a<VideoWidgetController> audioController) {
        return new ExecuteViewModel_AssistedFactory(audioController);
    }
}
