/*
 * Injection entry point that fills the dependencies of DoneTaskActivity.
 */
package app.training.execution.done;

import yoga.face.fitness.executing.done.DoneTaskActivity;

public interface DoneTaskInjector {
    void inject(DoneTaskActivity activity);
}
