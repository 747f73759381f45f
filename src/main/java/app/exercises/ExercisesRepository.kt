/*
 * Derives the next progress state for a locale, either finished with the stored date or the next
 * day number, as a Flow in getNext and as an RxJava Single in getNextSingle, using the same
 * comparison.
 */
package app.exercises

import app.yoga.model.PersonalDataRepository
import app.yoga.model.YogaRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import kotlinx.coroutines.flow.map
import yoga.completion.CompletedEntity
import java.util.Date

class ExercisesRepository(
  private val yogaRepository: YogaRepository,
  private val personalRepository: PersonalDataRepository,
) {
  fun getNext(localeId: Long) =
    personalRepository.observePersonalData(localeId)
      // No stored progress yet: start from day -1
      .map { it ?: CompletedEntity(0L, -1, Date(), localeId) }
      .map { entity ->
        val daysCompleted = yogaRepository.countDaysCompleted(localeId)
        // Finished when the stored day minus one equals the completed-day count; e.g. day 5 with 4
        // completed finishes, otherwise Day(6).
        if (entity.day - 1 == daysCompleted) {
          ProgressState.Finished(entity.date)
        } else {
          ProgressState.Day(entity.day + 1)
        }
      }

  fun getNextSingle(localeId: Long) =
    Singles.zip(
      personalRepository.getPersonalData(localeId)
        .onErrorResumeNext { Single.just(CompletedEntity(0L, -1, Date(), localeId)) },
      yogaRepository.getDaysCompleted(localeId)
    ).map {
      val item1 = it.first
      val item2 = it.second
      if (item1.day - 1 == item2) {
        ProgressState.Finished(item1.date)
      } else {
        ProgressState.Day(item1.day + 1)
      }
    }
}
