package app.executing.coroutines;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import s.a.a.q.speech.audio.VolumeState;
import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Applies the speaking volume from each emitted pair of flag and volume state.
 */
public final class SpeakingVolumeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final TaskExecutionViewModel model;
    public Object value;

    public SpeakingVolumeAction(TaskExecutionViewModel model,
                                kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each emission gets its own instance, so every pair is kept separately.
        SpeakingVolumeAction action = new SpeakingVolumeAction(model, continuation);
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SpeakingVolumeAction) create((Pair) value,
                (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Pair pair = (Pair) this.value;
        // The pair's second component holds the VolumeState and its first holds the Boolean flag.
        VolumeState volumeState = (VolumeState) pair.getSecond();
        // Unboxing throws an exception if first is null.
        boolean isPlaying = (Boolean) pair.getFirst();
        this.model.setSpeakingVolume(volumeState, isPlaying);
        return kotlin.Unit.INSTANCE;
    }
}
