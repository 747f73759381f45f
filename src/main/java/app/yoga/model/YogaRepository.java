/*
 * Gives the app its yoga exercises, workouts and completed-day counts, localizing content queries
 * with the current language from the locale repository. Each call reads the language once, when it
 * is made, so a stream returned earlier keeps the language it was created with. The workout
 * Flowable and the day-count Single are subscribed on the IO scheduler, while the entity Flowable
 * and the suspend and Flow variants are returned as the data source gives them.
 */
package app.yoga.model;

import app.locale.LocaleRepository;

import app.yoga.data.YogaDataSource;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.db.yoga.entities.YogaWorkout;

public final class YogaRepository {
    public final LocaleRepository localeRepository;
    public final YogaDataSource yogaDataSource;

    public YogaRepository(YogaDataSource yogaDataSource, LocaleRepository localeRepository) {
        Intrinsics.checkNotNullParameter(yogaDataSource, "yogaDataSource");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        this.yogaDataSource = yogaDataSource;
        this.localeRepository = localeRepository;
    }

    /**
     * Suspending count of completed entries for the program; the Object result is the Integer or
     * the coroutine-suspended marker.
     */
    public final Object countDaysCompleted(long programId, Continuation<? super Integer> continuation) {
        return this.yogaDataSource.countEntries(programId, continuation);
    }

    /**
     * The entity lookup is localized, so the same id can yield differently translated content
     * after a language change.
     */
    public final Object getYogaEntity(long id, Continuation<? super YogaEntity> continuation) {
        YogaDataSource yogaDataSource = this.yogaDataSource;
        String language = this.localeRepository.getLanguage();
        return yogaDataSource.findEntity(id, language, continuation);
    }

    public final Flowable<List<YogaEntity>> observeYogaEntities() {
        YogaDataSource yogaDataSource = this.yogaDataSource;
        String language = this.localeRepository.getLanguage();
        return yogaDataSource.observeEntities(language);
    }

    /**
     * Flow counterpart of loadYogaWorkouts for one program day, taking the same day, language and
     * program arguments.
     */
    public final Flow<List<YogaWorkout>> observeYogaWorkouts(int day, long programId) {
        return this.yogaDataSource.loadWorkouts(day, this.localeRepository.getLanguage(), programId);
    }

    public final Flowable<List<YogaWorkout>> loadYogaWorkouts(int day, long programId) {
        Flowable<List<YogaWorkout>> subscribeOn = this.yogaDataSource.observeWorkouts(day, this.localeRepository.getLanguage(), programId).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "yogaDataSource.getYogaWo…scribeOn(Schedulers.io())");
        return subscribeOn;
    }

    /**
     * Single counterpart of countDaysCompleted, with its work moved to the IO scheduler.
     */
    public final Single<Integer> getDaysCompleted(long programId) {
        Single<Integer> subscribeOn = this.yogaDataSource.observeCount(programId).subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(subscribeOn, "yogaDataSource.getDaysCo…scribeOn(Schedulers.io())");
        return subscribeOn;
    }
}
