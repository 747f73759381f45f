/*
 * Injection entry point that fills the dependencies of ExecutingDetailsFragment.
 */
package app.training.execution.details;

import yoga.face.fitness.executing.details.ExecutingDetailsFragment;

public interface ExecutingDetailsInjector {
    void inject(ExecutingDetailsFragment fragment);
}
