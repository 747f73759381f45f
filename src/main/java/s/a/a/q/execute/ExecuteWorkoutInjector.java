/*
 * Declares a single method that injects dependencies into an ExecuteWorkoutFragment.
 */
package s.a.a.q.execute;

import yoga.face.fitness.executing.exercise.ExecuteWorkoutFragment;

public interface ExecuteWorkoutInjector {
    void injectExecuteWorkout(ExecuteWorkoutFragment execute);
}
