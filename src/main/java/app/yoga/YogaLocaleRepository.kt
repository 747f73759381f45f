/*
 * Pairs a workout source with a locale repository, on top of PreloadingDataSource.
 */
package app.yoga

import app.locale.LocaleRepository
import app.yoga.preload.PreloadingDataSource
import yoga.workout.data.WorkoutRepository

class YogaLocaleRepository(
    val yogaDataSource: WorkoutRepository,
    val localeRepository: LocaleRepository
) : PreloadingDataSource()
