/*
 * Callback contract for receiving an ActionPresentation through didReceive.
 */
package yoga.face.fitness.activities.main.program;

public interface ActionListener {
	public void didReceive(ActionPresentation actionPresentation);
}
