/*
 * Holds the chosen face shape and derives the selector list from it.
 */
package yoga.face.fitness.activities.onboarding.facetype

import androidx.lifecycle.ViewModel
import app.onboarding.selector.FaceShape
import app.onboarding.selector.ShapeSelectorItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class OnboardingFaceTypeViewModel : ViewModel() {

  private val _skinState: MutableStateFlow<FaceShape?> = MutableStateFlow(null)
  val skinState: Flow<List<ShapeSelectorItem>> =
    _skinState.map { selection ->
      FaceShape.values().map {
        ShapeSelectorItem(
          it,
          it == selection,
        )
      }
    }

  fun setSelection(selection: FaceShape) {
    // StateFlow drops equal values, so choosing the same shape again emits nothing.
    _skinState.value = selection
  }
}
