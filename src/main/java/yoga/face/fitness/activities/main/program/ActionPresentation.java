/*
 * Abstract base type without members, which subclasses such as ProgramState extend.
 */
package yoga.face.fitness.activities.main.program;

public abstract class ActionPresentation {
	
}
