/*
 * Holds a private preferences file with a launch counter that defaults to 0 and a sent flag that
 * defaults to false; ResearchViewModel also stores its group index in this file.
 */
package yoga.face.fitness.activities.research

import android.content.Context
import android.content.SharedPreferences
import preferences.PreferenceValue

class ResearchRepository(context : Context) {
    val profilePreferences: SharedPreferences =
        context.getSharedPreferences("research-repository", Context.MODE_PRIVATE)
    val launchCount = PreferenceValue<Int>(
        profilePreferences,
        "research-launches",
        0
    )
    val sentState = PreferenceValue<Boolean>(
        profilePreferences,
        "research-sent",
        false
    )
}
