/*
 * Reads exercises joined with their translation for the current language through Room. Both
 * methods bind the language as the first argument and wrap the query in YogaQueryCallable on the
 * DAO's database. One observes the result as a Flowable, and the other runs once in a coroutine.
 */
package app.yoga.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import androidx.room.util.createCancellationSignal
import app.db.WorkoutDaoImpl as YogaDaoImpl
import io.reactivex.rxjava3.core.Flowable
import app.locale.LocaleRepository
import yoga.query.YogaQueryCallable
import yoga.workout.data.WorkoutRepository

class YogaRepository (private val yogaDataSource: WorkoutRepository,
    private val localeRepository: LocaleRepository
) {


    fun observeExercises(): Flowable<*> {
        val language = localeRepository.getCurrentLanguage()
        val dao = yogaDataSource.dao as YogaDaoImpl
        // The 1 is the count of bind arguments, and the single ? receives the language below.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM exercise_table JOIN exercise_translation_table as t ON t.parent_id = exercise_table.id AND t.language = ?",
            1
        )
        query.bindString(1, language)
        // Re-runs the query, inside a transaction, whenever either listed table changes, so
        // changed translations are emitted too.
        return RxRoom.createFlowable(
            dao.database as RoomDatabase,
            true,
            arrayOf("exercise_table", "exercise_translation_table"),
            YogaQueryCallable(dao, query, 0)
        )
    }

    suspend fun getExerciseById(exerciseId: Long): Any? {
        val language = localeRepository.getCurrentLanguage()
        val dao = yogaDataSource.dao as YogaDaoImpl
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM exercise_table JOIN exercise_translation_table as t ON t.parent_id = exercise_table.id AND t.language = ? WHERE exercise_table.id = ?",
            2
        )
        query.bindString(1, language)
        query.bindLong(2, exerciseId)
        // Lets the query be cancelled together with the calling coroutine.
        val signal = createCancellationSignal()
        return CoroutinesRoom.execute(dao.database as RoomDatabase, true, signal, YogaQueryCallable(dao, query, 2))
    }

}
