/*
 * Holds the fully qualified class name of DoneTaskViewModel as a string key.
 */
package app.training.execution.done;

public final class DoneTaskViewModelNames {
    public static String getViewModelClassName() {
        return "yoga.face.fitness.executing.done.DoneTaskViewModel";
    }
}
