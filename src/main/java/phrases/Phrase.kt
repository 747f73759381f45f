package phrases

import androidx.annotation.StringRes

/**
 * A headline of the ad offer screen ([textRes]) and the line shown over the native ad
 * ([adTextRes]).
 */
data class Phrase(
    @StringRes val textRes: Int,
    @StringRes val adTextRes: Int,
)
