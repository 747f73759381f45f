package yoga.rx.impl;

import app.database.dao.YogaCompletedDao;

import io.reactivex.rxjava3.core.Single;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import yoga.completion.CompletedEntity;
import yoga.rx.base.PersonalRxSource;

/**
 * PersonalRxSource over the completed-days DAO of the personal database.
 */
public final class PersonalRxRepository implements PersonalRxSource {
    public final YogaCompletedDao completedDao;

    public PersonalRxRepository(YogaCompletedDao completedDao) {
        this.completedDao = completedDao;
    }

    @Override
    public Flow<CompletedEntity> observeCompleted(long programId) {
        return completedDao.observeLatestByProgramId(programId);
    }

    @Override
    public Single<CompletedEntity> getCompleted(long programId) {
        return completedDao.findLatestByProgramId(programId);
    }

    @Override
    public Object insertCompleted(CompletedEntity completedEntity, Continuation<? super Long> continuation) {
        return completedDao.insertCompleted(completedEntity, continuation);
    }
}
