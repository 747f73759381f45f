/*
 * Builds the text for the tips screen from string resources, using getString from LocaleViewModel.
 * getBodies and getTitle take the same flag: true selects the four daytime health tips and their
 * heading, and false selects the four evening sleep tips and the nighttime ritual heading. The
 * lists are rebuilt on every call.
 */
package yoga.face.fitness.activities.tips

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import locale.LocaleRepository
import tips.TipItem
import yoga.face.fitness.R
import yoga.face.fitness.util.LocaleViewModel

@HiltViewModel
class TipsViewModel @Inject constructor(
    localeRepository: LocaleRepository
) : LocaleViewModel(localeRepository) {

    /**
     * Each TipItem gets two resource strings, and their order must match the TipItem constructor,
     * since the activity reads them back as title and text.
     */
    fun getBodies(day: Boolean) = if (day) {
        listOf(
            TipItem(
                getString(R.string.first_tips_final_text),
                getString(R.string.first_final_text)
            ),
            TipItem(
                getString(R.string.second_tips_final_text),
                getString(R.string.second_final_text)
            ),
            TipItem(
                getString(R.string.third_tips_final_text),
                getString(R.string.third_final_text)
            ),
            TipItem(
                getString(R.string.fourth_tips_final_text),
                getString(R.string.fourth_final_text)
            ),
        )
    } else {
        listOf(
            TipItem(
                getString(R.string.tip_evening_looking_eyes_text),
                getString(R.string.evening_looking_eyes)
            ),
            TipItem(
                getString(R.string.tip_stop_blue_light_text),
                getString(R.string.stop_blue_light)
            ),
            TipItem(
                getString(R.string.tip_create_nighttime_environment_text),
                getString(R.string.create_nighttime_environment)
            ),
            TipItem(
                getString(R.string.tip_relax_sleep_text),
                getString(R.string.relax_sleep)
            ),
        )
    }

    /**
     * Pass the same flag that was given to getBodies so that the heading matches the list.
     */
    fun getTitle(day: Boolean) = if (day) getString(R.string.action_health_tips) else getString(R.string.action_nighttime_ritual)
}
