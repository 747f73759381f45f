/*
 * Serves workout and exercise data by forwarding each call to the injected YogaDao, with no
 * caching or transformation. Results come back as an RxJava Single or Flowable, a coroutine Flow,
 * or through a suspend-style continuation.
 */
package app.repo;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import app.db.YogaDao;

import app.yoga.data.YogaDataSource;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.db.yoga.entities.YogaWorkout;

public final class WorkoutRepositoryImpl extends YogaDataSource {
  public final YogaDao yogaDao;

  public WorkoutRepositoryImpl(YogaDao yogaDao) {
    this.yogaDao = yogaDao;
  }

  @Override
  public Single<Integer> observeCount(final long program) {
    return yogaDao.countWorkoutDays(program);
  }

  @Override
  public io.reactivex.rxjava3.core.Flowable<List<YogaEntity>> observeEntities(String lang) {
    return yogaDao.getExercisesByLanguage(lang);
  }

  @Override
  public io.reactivex.rxjava3.core.Flowable<List<YogaWorkout>> observeWorkouts(final int day, String lang, final long program) {
    return yogaDao.getWorkoutsForDay(day, lang, program);
  }

  /**
   * The caller's continuation goes to the DAO unchanged. As with any suspend call seen from Java,
   * the returned Object is either the count or the coroutine suspension marker.
   */
  @Override
  public Object countEntries(long programCount, Continuation<? super Integer> continuation) {
    return yogaDao.countWorkoutDaysSuspend(programCount, continuation);
  }

  /**
   * Looks up the exercise in the given language in the same way, resuming through the caller's
   * continuation.
   */
  @Override
  public Object findEntity(long exercise, String lang, Continuation<? super YogaEntity> continuation) {
    return yogaDao.getExerciseById(exercise, lang, continuation);
  }

  @Override
  public Flow<List<YogaWorkout>> loadWorkouts(int day, String lang, long program) {
    return yogaDao.observeWorkoutsForDay(day, lang, program);
  }
}
