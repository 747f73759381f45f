/*
 * Exposes the day's workouts as a Room-observed Flow by building the SQL query by hand. The DAO is
 * cast to its generated implementation to reach its database, and the flow emits again whenever
 * any of the three joined tables changes.
 */
package yoga.workout.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.flow.Flow
import app.db.WorkoutDaoImpl as AdapterDelegatesFactory
import app.db.YogaDao
import yoga.query.YogaQueryCallable

class WorkoutRepository(
    val yogaDao: YogaDao
) {
    /**
     * The DAO, as app.yoga.data.YogaRepository names it.
     */
    val dao: YogaDao get() = yogaDao

    fun observeWorkouts(day: Int, lang: String, program: Long): Flow<*> {
        // queries through the generated DAO implementation
        val dao = yogaDao as AdapterDelegatesFactory
        // The three placeholders are language, day and program, and the rows come back ordered by
        // sequence.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM workout_table as yogaWorkoutEntity, exercise_table as yogaExerciseEntity JOIN exercise_translation_table as translations ON translations.parent_id = yogaWorkoutEntity.exercise_id AND yogaExerciseEntity.id = yogaWorkoutEntity.exercise_id AND translations.language = ? WHERE yogaWorkoutEntity.day = ? AND yogaWorkoutEntity.program = ? ORDER BY yogaWorkoutEntity.sequence ASC",
            3
        )
        // Bind indices are 1-based and must follow the order of the placeholders in the SQL.
        query.bindString(1, lang)
        query.bindLong(2, day.toLong())
        query.bindLong(3, program)
        // The true flag runs the query inside a transaction, and the table list decides which
        // changes re-trigger it.
        return CoroutinesRoom.createFlow(
            dao.database as RoomDatabase,
            true,
            arrayOf("workout_table", "exercise_table", "exercise_translation_table"),
            YogaQueryCallable(dao, query, 3)
        )
    }

}
