/*
 * Empty interface that declares no methods to implement.
 */
package yoga.face.fitness.activities.main.program;

public interface MainProgramFragmentComponent {
}
