/*
 * Holds the chosen skin type and maps it to one SkinTypeSelection per SkinType value, flagging
 * only the match; the initial null gives a list with nothing selected.
 */
package yoga.face.fitness.activities.onboarding.skin

import androidx.lifecycle.ViewModel
import app.onboarding.skin.SkinType
import app.onboarding.skin.SkinTypeSelection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class OnboardingSkinViewModel : ViewModel() {

  private val _skinState = MutableStateFlow<SkinType?>(null)
  val skinState = _skinState.map { selection ->
    SkinType.values().map { SkinTypeSelection(it, it == selection) }
  }

  fun setSelection(selection: SkinType) {
    _skinState.value = selection
  }
}
