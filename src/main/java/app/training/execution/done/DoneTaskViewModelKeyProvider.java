/*
 * Supplies the class name of the done-screen view model, checked as a non-null Dagger provides
 * result.
 */
package app.training.execution.done;

public final class DoneTaskViewModelKeyProvider {
    public static String getViewModelClassName() {
        String name = DoneTaskViewModelNames.getViewModelClassName();
        dagger.internal.Preconditions.checkNotNullFromProvides(name);
        return name;
    }
}
