/*
 * Final class with no members, so it holds no state or behaviour.
 */
package yoga.face.fitness.activities.main.program;

public final class ProgramUtils {
}
