/*
 * Declares the Room queries for completion records: the newest record of a program, read once as
 * an RxJava Single or watched as a coroutine Flow, plus a suspending insert.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import yoga.completion.CompletedEntity;

@Dao
public interface YogaCompletedDao {
    @Query("SELECT * FROM yogacompletedentity WHERE yogacompletedentity.program_id = :programId ORDER BY date DESC LIMIT 1")
    Flow<CompletedEntity> observeLatestByProgramId(long programId);

    @Query("SELECT * FROM yogacompletedentity WHERE yogacompletedentity.program_id = :programId ORDER BY date DESC LIMIT 1")
    Single<CompletedEntity> findLatestByProgramId(long programId);

    /**
     * Strategy 1 matches the INSERT OR REPLACE the implementation runs, so a row with an existing
     * key is overwritten.
     */
    @Insert(onConflict = 1)
    Object insertCompleted(CompletedEntity completedEntity, Continuation<? super Long> continuation);
}
