package app.onboarding.selector;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public enum FaceShape {

    ROUND("Round", 2131231038, 2131886303),
    SQUARE("Square", 2131231042, 2131886304),
    TRIANGLE("Triangle", 2131231043, 2131886305),
    RECTANGLE("Rectangle", 2131231041, 2131886302),
    DIAMOND("Diamond", 2131231039, 2131886300),
    OVAL("Oval", 2131231040, 2131886301);

    public final int iconRes;
    public final int labelRes;

    public final int getIconRes() {
        return iconRes;
    }

    public final int getLabelRes() {
        return labelRes;
    }

    /**
     * The name argument is not stored. name() still returns the constant identifier, for example
     * "ROUND" rather than "Round".
     */
    FaceShape(String name, @DrawableRes int iconRes, @StringRes int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
