package app.program.viewmodel

import app.locale.LocaleRepository
import app.yoga.data.ProgramDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import yoga.face.fitness.db.yoga.entities.YogaProgram

/**
 * @property programDataSource An instance of [ProgramDao]
 * @property localeRepository An instance of [LocaleRepository]
 */
class ProgramsViewModel(
    private val programDataSource: ProgramDao,
    private val localeRepository: LocaleRepository)
{
    // Reloads the programs whenever the locale changes
    fun getProgramsFlow(): Flow<List<YogaProgram>> = localeRepository.localeFlow.flatMapLatest { programDataSource.loadPrograms(it) }
}
