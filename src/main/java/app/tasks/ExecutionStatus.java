package app.tasks;

/**
 * Lifecycle of a task run: ongoing, paused, or finished.
 */
public enum ExecutionStatus {
    ONGOING,
    PAUSE,
    FINISHED;

    /*
     * The same three states under the names the exercise and rest screens use for them: the
     * running step is PREVIEW or RUNNING, the paused one PAUSED, the ended one EXERCISE_ENDED or
     * ENDED.
     */
    public static final ExecutionStatus PREVIEW = ONGOING;
    public static final ExecutionStatus RUNNING = ONGOING;
    public static final ExecutionStatus PAUSED = PAUSE;
    public static final ExecutionStatus EXERCISE_ENDED = FINISHED;
    public static final ExecutionStatus ENDED = FINISHED;
}
