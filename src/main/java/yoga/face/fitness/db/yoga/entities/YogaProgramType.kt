/*
 * Lists yoga program types, each pairing a lowercase string value with a drawable resource id.
 */
package yoga.face.fitness.db.yoga.entities

import androidx.annotation.DrawableRes
import yoga.face.fitness.R

enum class YogaProgramType(val value: String, @DrawableRes val drawable: Int) {
    FULL("full",R.drawable.yoga_full),
    EYES("eyes",R.drawable.yoga_eye),
    NECK("neck",R.drawable.yoga_neck),
    /**
     * Its value joins both words without a separator.
     */
    LIPSANDSMILE("lipsandsmile",R.drawable.yoga_lips),
    FOREHEAD("forehead",R.drawable.yoga_forehead),
    CHEEKS("cheeks",R.drawable.yoga_cheek)
}
