/*
 * Stores the resume result and state for a suspended WorkoutListPresenter.getExerciseAt call and
 * calls that method again with itself when resumed.
 */
package app.executing.coroutines;

/**
 * Continuation adapter for WorkoutListPresenter.getExerciseAt().
 */
public final class ProcessIndexContinuation extends za.c_2 {

    public ProcessIndexContinuation(WorkoutListPresenter outer,
                                    xa.a_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so a state of 3 becomes 0x80000003 with its lower bits kept.
        this.state |= Integer.MIN_VALUE;
        return outer.getExerciseAt(0, this);
    }

    public final WorkoutListPresenter outer;
    public int index;
    public int state;
    public Object result;
}
