package app.yoga.data

import kotlinx.coroutines.flow.Flow
import yoga.face.fitness.db.yoga.entities.YogaProgram

/**
 * The programs with their names in one language; app.data.ProgramDataSource implements it.
 */
interface ProgramDao {
    fun loadPrograms(lang: String): Flow<List<YogaProgram>>
}
