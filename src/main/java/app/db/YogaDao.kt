/*
 * Room DAO that reads exercises with their translations in one language, and a program's workouts
 * for one day. Two reads appear twice with the same SQL, once in RxJava form and once in coroutine
 * form. Any change to one of those queries has to be copied to its twin.
 */
package app.db

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import yoga.face.fitness.db.yoga.entities.YogaEntity
import yoga.face.fitness.db.yoga.entities.YogaWorkout

/**
 * Reads of the exercise and workout tables; WorkoutDaoImpl is its implementation, with the same
 * queries.
 */
@Dao
interface YogaDao {
    /**
     * Counts distinct day values rather than taking the highest one, so a program whose rows cover
     * days 1, 2 and 5 gives 3. A program with no rows gives 0.
     */
    @Query("SELECT COUNT(DISTINCT day) FROM workout_table WHERE workout_table.program = :program")
    fun countWorkoutDays(program: Long): Single<Int>

    /**
     * The inner join drops any exercise that has no translation row in the given language. The
     * Flowable emits again whenever Room sees the tables change.
     */
    @Transaction
    @Query("SELECT * FROM exercise_table JOIN exercise_translation_table as t ON t.parent_id = exercise_table.id AND t.language = :language")
    fun getExercisesByLanguage(language: String): Flowable<List<YogaEntity>>

    /**
     * Joins each workout row of the given day and program to its exercise and to that exercise's
     * translation. Workouts whose exercise lacks the language are dropped, and the rows arrive
     * ordered by sequence ascending.
     */
    @Transaction
    @Query("SELECT * FROM workout_table as yogaWorkoutEntity, exercise_table as yogaExerciseEntity JOIN exercise_translation_table as translations ON translations.parent_id = yogaWorkoutEntity.exercise_id AND yogaExerciseEntity.id = yogaWorkoutEntity.exercise_id AND translations.language = :language WHERE yogaWorkoutEntity.day = :day AND yogaWorkoutEntity.program = :program ORDER BY yogaWorkoutEntity.sequence ASC")
    fun getWorkoutsForDay(day: Int, language: String, program: Long): Flowable<List<YogaWorkout>>

    /**
     * Same query as countWorkoutDays. COUNT yields one row even for an unknown program, so that
     * case gives 0, not null.
     */
    @Query("SELECT COUNT(DISTINCT day) FROM workout_table WHERE workout_table.program = :program")
    suspend fun countWorkoutDaysSuspend(program: Long): Int?

    @Transaction
    @Query("SELECT * FROM exercise_table JOIN exercise_translation_table as t ON t.parent_id = exercise_table.id AND t.language = :language WHERE exercise_table.id = :exerciseId")
    suspend fun getExerciseById(exerciseId: Long, language: String): YogaEntity?

    @Transaction
    @Query("SELECT * FROM workout_table as yogaWorkoutEntity, exercise_table as yogaExerciseEntity JOIN exercise_translation_table as translations ON translations.parent_id = yogaWorkoutEntity.exercise_id AND yogaExerciseEntity.id = yogaWorkoutEntity.exercise_id AND translations.language = :language WHERE yogaWorkoutEntity.day = :day AND yogaWorkoutEntity.program = :program ORDER BY yogaWorkoutEntity.sequence ASC")
    fun observeWorkoutsForDay(day: Int, language: String, program: Long): Flow<List<YogaWorkout>>
}
