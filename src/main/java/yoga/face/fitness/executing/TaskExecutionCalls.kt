package yoga.face.fitness.executing

import app.tasks.ExecutionState
import app.yoga.model.sharing.BranchLinkFactory

/*
 * The calls TaskExecutionViewModel makes on its Java dependencies that they do not declare
 * themselves.
 */

/**
 * Lists the workout shown by an exercise or rest step in the search index (Branch app indexing);
 * the get-ready step shows no workout and adds nothing.
 */
internal fun BranchLinkFactory.addToSearch(state: ExecutionState) {
    when (state) {
        is ExecutionState.ExerciseState -> createWorkoutLink(state.dto).share()
        is ExecutionState.RestState -> createWorkoutLink(state.dto).share()
        else -> Unit
    }
}
