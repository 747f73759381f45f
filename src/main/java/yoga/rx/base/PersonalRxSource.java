package yoga.rx.base;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import yoga.completion.CompletedEntity;

/**
 * Source of the user's completed program days, kept in the personal database.
 */
public interface PersonalRxSource {
    /**
     * The latest completion of the program; emits null while there is none, and again on each
     * change.
     */
    Flow<CompletedEntity> observeCompleted(long programId);

    /**
     * The latest completion of the program; fails with EmptyResultSetException when there is none.
     */
    Single<CompletedEntity> getCompleted(long programId);

    /**
     * Stores a completion (suspending); the result is the row id.
     */
    Object insertCompleted(CompletedEntity completedEntity, Continuation<? super Long> continuation);
}
