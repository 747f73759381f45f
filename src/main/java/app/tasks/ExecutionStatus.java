package app.tasks;

/**
 * Lifecycle of a task run: ongoing, paused, or finished.
 */
public enum ExecutionStatus {
    ONGOING,
    PAUSE,
    FINISHED
}
