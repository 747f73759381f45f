/*
 * Enumerates program kinds. Each pairs a lowercase string key with a drawable resource id, which
 * the constructor stores and the two getters return unchanged.
 */
package yoga.face.fitness.db.yoga.entities;

import androidx.annotation.DrawableRes;

import yoga.face.fitness.db.yoga.R;

public enum YogaProgramType {

    FULL("full", R.drawable.ic_program_full),
    EYES("eyes", R.drawable.ic_program_eyes),
    NECK("neck", R.drawable.ic_program_neck),
    LIPSANDSMILE("lipsandsmile", R.drawable.ic_program_lips_and_smile),
    FOREHEAD("forehead", R.drawable.ic_program_forehead),
    CHEEKS("cheeks", R.drawable.ic_program_cheeks),
    ;

    /**
     * Equals the lowercased constant name with no separators, e.g. LIPSANDSMILE gives
     * "lipsandsmile".
     */
    private final String value;
    private final int drawableRes;

    YogaProgramType(String value, @DrawableRes int drawableRes) {
        this.value = value;
        this.drawableRes = drawableRes;
    }

    public final int getDrawable() {
        return drawableRes;
    }

    public final String getValue() {
        return value;
    }
}
