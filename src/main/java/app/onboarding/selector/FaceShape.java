/*
 * Lists the six face shapes offered in onboarding. Each shape pairs a drawable icon resource id
 * with a string label resource id, and both are read through getters.
 */
package app.onboarding.selector;

import yoga.face.fitness.R;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public enum FaceShape {

    ROUND("Round", R.drawable.icon_facetype_circle, R.string.onboarding_facetype_round),
    SQUARE("Square", R.drawable.icon_facetype_square, R.string.onboarding_facetype_square),
    TRIANGLE("Triangle", R.drawable.icon_facetype_triangle, R.string.onboarding_facetype_triangle),
    RECTANGLE("Rectangle", R.drawable.icon_facetype_rectangle, R.string.onboarding_facetype_rectangle),
    DIAMOND("Diamond", R.drawable.icon_facetype_diamond, R.string.onboarding_facetype_diamond),
    OVAL("Oval", R.drawable.icon_facetype_oval, R.string.onboarding_facetype_oval);

    /**
     * ShapeSelectorDelegate feeds iconRes to the row's ImageView and resolves labelRes into the
     * row's TextView.
     */
    public final int iconRes;
    public final int labelRes;

    public final int getIconRes() {
        return iconRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    FaceShape(String name, @DrawableRes int iconRes, @StringRes int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
