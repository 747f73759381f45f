/*
 * Callback through which the program and tips delegates report user taps as events.
 */
package app.program;

public interface ProgramEventListener {
        void didReceive(ProgramEvent event);
}
