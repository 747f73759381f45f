/*
 * Room queries on the completed-day table: the newest completion of one program, either as a
 * stream or as a single result, and an insert that replaces a row with the same primary key.
 */
package personaldao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import yoga.completion.CompletedEntity

/**
 * The personal database's DAO, with the queries of app.database.dao.YogaCompletedDao (whose
 * implementation, YogaCompletedDaoImpl, PersonalStore hands out).
 */
@Dao
interface PersonalDao {
    /**
     * Emits null while the program has no rows, and emits again after the table changes.
     */
    @Query("SELECT * FROM yogacompletedentity WHERE yogacompletedentity.program_id = :programId ORDER BY date DESC LIMIT 1")
    fun observeLatestByProgramId(programId: Long): Flow<CompletedEntity?>

    /**
     * With no matching row, the Single fails with an error instead of emitting.
     */
    @Query("SELECT * FROM yogacompletedentity WHERE yogacompletedentity.program_id = :programId ORDER BY date DESC LIMIT 1")
    fun findLatestByProgramId(programId: Long): Single<CompletedEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCompleted(completedEntity: CompletedEntity): Long
}
