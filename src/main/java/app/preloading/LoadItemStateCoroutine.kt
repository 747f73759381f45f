/*
 * Suspends to fetch an item by id from the repository, then publishes it through itemState.
 */
package app.preloading

import flow.MutableStateFlowImpl
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetViewModel

suspend fun PreloadingBottomSheetViewModel.loadItemState(itemId:Long) {
  (itemState as MutableStateFlowImpl).setValue(this.yogaRepository.getById(itemId))
}
