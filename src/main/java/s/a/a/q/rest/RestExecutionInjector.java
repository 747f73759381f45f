/*
 * Declares a single method that injects dependencies into a RestExecutionFragment.
 */
package s.a.a.q.rest;

import yoga.face.fitness.executing.rest.RestExecutionFragment;

public interface RestExecutionInjector {
    void injectRestExecution(RestExecutionFragment restExecution);
}
