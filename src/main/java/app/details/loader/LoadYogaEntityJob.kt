package app.details.loader

import app.yoga.data.YogaRepository
import widget.ImageWidgetStatus
import yoga.face.fitness.executing.details.ExecutingDetailsViewModel

class LoadYogaEntityJob(
    private val viewModel: ExecutingDetailsViewModel,
    private val yogaId: Long
) {

    suspend fun run() {
        try {
            val repository: YogaRepository = viewModel.databaseRepository

            // When no exercise matches yogaId, neither state is updated; a failing lookup is
            // likewise swallowed, leaving earlier values in place.
            repository.getExerciseById(yogaId)?.let { entity ->
                viewModel.getItemState().value = entity
                viewModel._videoState.value = ImageWidgetStatus(entity.imageUrl)
            } ?: run {
                return
            }
        } catch (e: Exception) {
            // Ignore errors
        }
    }
}
