/*
 * Holds the fully qualified class name of the program view model.
 */
package app.program;

public final class ProgramViewModelName {
        public static String getClassName() {
                return "yoga.face.fitness.activities.main.program.MainProgramViewModel";
        }
}
