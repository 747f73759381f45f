/*
 * Exposes a fragment argument as a no-argument function, so a caller can fetch it later through
 * invoke.
 */
package app.preloading

import java.util.UUID
import yoga.face.fitness.activities.preloading.PreloadingBottomSheetFragment

// Reads one of the fragment's arguments; the mode selects which one.
class ArgumentReader(val fragment: PreloadingBottomSheetFragment, val mode: Int) : () -> Any {

  /**
   * ITEM_ID yields the Long position, defaulting to 0; any other mode yields the UUID string, or a
   * new random one when missing.
   */
  override fun invoke(): Any {
    when(mode) {
      ITEM_ID -> {
        return fragment.requireArguments().getLong(ARG_PARAM_POSITIONING, 0L)
      }
      else -> return fragment.requireArguments().getString(ARG_PARAM_UUID, UUID.randomUUID().toString())
    }
  }

  companion object {
    const val ITEM_ID = 0
    private const val ARG_PARAM_POSITIONING = ":param:positioning"
    private const val ARG_PARAM_UUID = ":param:uuid"
  }
}
