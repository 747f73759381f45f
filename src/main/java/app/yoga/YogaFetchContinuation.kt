/*
 * Re-runs the workout query whenever the feature key changes, cancelling the previous query, and
 * emits its results after mapCurrentLocale with this repository.
 */
package app.yoga

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
internal fun fetchYogaWorkouts(
    featureKeys: Flow<String?>,
    repository: YogaLocaleRepository,
    limit: Int,
    seed: Long
) = featureKeys.transformLatest { featureKey ->
    val yogaFlow = repository.yogaDataSource.observeWorkouts(limit, featureKey, seed)
    emitAll(yogaFlow.mapCurrentLocale(repository))
}
