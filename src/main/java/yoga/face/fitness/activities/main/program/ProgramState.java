/*
 * Three singleton presentation states, told apart only by reference because the class adds no
 * fields and no equals.
 */
package yoga.face.fitness.activities.main.program;

public final class ProgramState extends ActionPresentation {
    public static final ProgramState FIRST = new ProgramState();
    public static final ProgramState SECOND = new ProgramState();
    public static final ProgramState THIRD = new ProgramState();
}
