/*
 * Thin layer over the personal completion source that streams, loads and records completed-day
 * entries for a program. Streaming goes straight through, the one-shot load is moved onto the IO
 * scheduler, and saving builds a new completion record from its arguments.
 */
package app.yoga.model;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import yoga.completion.CompletedEntity;
import yoga.rx.base.PersonalRxSource;

public final class PersonalDataRepository {
    public final PersonalRxSource personalDataSource;

    public PersonalDataRepository(PersonalRxSource personalDataSource) {
        Intrinsics.checkNotNullParameter(personalDataSource, "personalDataSource");
        this.personalDataSource = personalDataSource;
    }

    public final Flow<CompletedEntity> observePersonalData(long programId) {
        return this.personalDataSource.observeCompleted(programId);
    }

    /**
     * Subscription, and so the source's work, runs on the RxJava IO scheduler, so callers may
     * subscribe from the main thread.
     */
    public final Single<CompletedEntity> getPersonalData(long programId) {
        Single<CompletedEntity> loadPersonal = this.personalDataSource.getCompleted(programId).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(loadPersonal, "personalDataSource.getLa…scribeOn(Schedulers.io())");
        return loadPersonal;
    }

    /**
     * Suspending save: the Object result is the inserted Long or the coroutine-suspended marker,
     * and the record's first constructor argument is fixed at 0.
     */
    public final Object savePersonalData(int day, Date date, long programId, Continuation<? super Long> continuation) {
        return this.personalDataSource.insertCompleted(new CompletedEntity(0L, day, date, programId), continuation);
    }
}
