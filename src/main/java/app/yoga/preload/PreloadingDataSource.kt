package app.yoga.preload

/**
 * Base of the data sources that the preloading screens read their workouts from (see
 * app.yoga.YogaLocaleRepository: workouts plus the locale to show them in).
 */
abstract class PreloadingDataSource
