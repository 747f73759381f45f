/*
 * Suspend lambda that receives a kotlin.Pair and drives the music player of the held
 * TaskExecutionViewModel from it. When the pair's field e is an EmptyStateHolder,
 * setPlaying(false) is called; otherwise the PlayerState in field d picks play, pause or close.
 */
package app.executing.coroutines;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import yoga.face.fitness.executing.TaskExecutionViewModel;

/**
 * Starts, pauses or closes the workout music depending on the emitted player state and exercise.
 */
public final class MusicStateAction extends za.i_2 implements Function2 {

    public final TaskExecutionViewModel model;
    public Object value;

    public MusicStateAction(TaskExecutionViewModel model,
                            xa.a_2 continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final xa.a_2 create(Object value, xa.a_2 continuation) {
        MusicStateAction action = new MusicStateAction(model, continuation);
        // invokeSuspend reads the emitted pair back from value; without this assignment, pair.e
        // would throw a NullPointerException.
        action.value = value;
        return action;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MusicStateAction) create((Pair) value,
                (xa.a_2) continuation)).invokeSuspend(kotlin.Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 COROUTINE_SUSPENDED = ya.a_2.COROUTINE_SUSPENDED;
        ta.n_2.b(result);
        Pair pair = (Pair) this.value;
        // This check comes first, so when e holds the EmptyStateHolder the PlayerState in d is
        // never read.
        if (pair.e instanceof EmptyStateHolder) {
            this.model.executorMusicManager.player.setPlaying(false);
            return kotlin.Unit.a;
        }
        PlayerState playerState = (PlayerState) pair.d;
        TaskExecutionViewModel model = this.model;
        // Ordinal 0 plays, 1 pauses and 2 closes the music manager, while any later ordinal does
        // nothing, so reordering the PlayerState constants changes behavior.
        switch (playerState.ordinal()) {
            case 0:
                model.executorMusicManager.player.setPlaying(true);
                return kotlin.Unit.a;
            case 1:
                model.executorMusicManager.player.setPlaying(false);
                return kotlin.Unit.a;
            case 2:
                model.executorMusicManager.close();
                return kotlin.Unit.a;
            default:
                return kotlin.Unit.a;
        }
    }
}
