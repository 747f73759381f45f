/*
 * Injection entry point that fills the dependencies of TaskExecutorActivity.
 */
package app.tasks;

import yoga.face.fitness.executing.TaskExecutorActivity;

public interface ExecutionActivityInjector {
    void inject(TaskExecutorActivity activity);
}
