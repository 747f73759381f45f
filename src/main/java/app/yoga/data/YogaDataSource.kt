package app.yoga.data

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.db.yoga.entities.YogaWorkout

/**
 * Reads exercises and program workouts from the yoga database; app.repo.WorkoutRepositoryImpl
 * implements it over the DAO. Texts come in the language passed in.
 */
abstract class YogaDataSource {
    /** Number of workout rows (days times exercises) of a program. */
    abstract fun observeCount(program: Long): Single<Int>

    /** All exercises that have a translation in lang. */
    abstract fun observeEntities(lang: String): Flowable<List<YogaEntity>>

    /** One day of a program, in sequence order. */
    abstract fun observeWorkouts(day: Int, lang: String, program: Long): Flowable<List<YogaWorkout>>

    abstract suspend fun countEntries(programCount: Long): Int?

    /** One exercise, or null when it has no translation in lang. */
    abstract suspend fun findEntity(exercise: Long, lang: String): YogaEntity?

    /** One day of a program, in sequence order, as a Flow. */
    abstract fun loadWorkouts(day: Int, locale: String, exerciseId: Long): Flow<List<YogaWorkout>>
}
