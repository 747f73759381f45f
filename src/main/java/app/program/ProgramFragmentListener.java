/*
 * Callback that is handed a MainProgramFragment through onFragmentReady.
 */
package app.program;

import yoga.face.fitness.activities.main.program.MainProgramFragment;

public interface ProgramFragmentListener {
        void onFragmentReady(MainProgramFragment mainProgramFragment);
}
