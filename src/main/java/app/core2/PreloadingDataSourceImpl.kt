/*
 * Turns workouts loaded for an exercise into PreloadingDto lists and reloads them whenever the
 * observed locale changes. Each workout list from yogaDataSource is mapped to display data plus a
 * duration in milliseconds, then emitted downstream.
 */
package app.core2

import app.locale.LocaleRepository
import app.preloading.model.PreloadingDto
import app.preloading.model.PreloadingRepository
import app.yoga.data.YogaDataSource
import app.yoga.model.EntityMappersKt.toXiEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import java.util.concurrent.TimeUnit

internal class PreloadingDataSourceImpl(
  private val yogaDataSource: YogaDataSource,
  private val localeRepository: LocaleRepository,
) : PreloadingRepository() {
  override fun loadPreloadingItems(
    exerciseId: Long,
    number: Int
  ): Flow<List<PreloadingDto>> {
    // flatMapLatest cancels the load for the previous locale when a new one arrives, so lists in
    // an outdated language stop emitting.
    return localeRepository.observeLocale()
      .flatMapLatest { locale ->
        flow<List<PreloadingDto>> {
          yogaDataSource.loadWorkouts(number, locale = locale, exerciseId = exerciseId)
            .collect {
              val list = it.map { i ->
                PreloadingDto(
                  i.exercise.id,
                  i.translations.title,
                  i.imageUrl,
                  WorkoutFormattingKt.getFormattedRepeating(i, localeRepository),
                  TimeUnit.SECONDS.toMillis(
                    if (i.exercise.timing) i.workout.repeating
                      .toLong() else i.workout.repeating.toLong() * 2
                  ).toInt(),
                  toXiEntity(i)
                )
              }
              emit(list)
            }
        }
      }
  }
}
