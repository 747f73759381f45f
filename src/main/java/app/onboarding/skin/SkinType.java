/*
 * Lists five skin types. Each one pairs an icon drawable resource with a label string resource,
 * and SkinTypeDelegateFactory reads both to draw each selector row.
 */
package app.onboarding.skin;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import yoga.face.fitness.R;

public enum SkinType {
  NORMAL("Normal", R.drawable.icon_skintype_normal, R.string.onboarding_skintype_normal),
  OILY("Oily", R.drawable.icon_skintype_oily, R.string.onboarding_skintype_oily),
  DRY("Dry", R.drawable.icon_skintype_dry, R.string.onboarding_skintype_dry),
  SENSITIVE("Sensitive", R.drawable.icon_skintype_sensitive, R.string.onboarding_skintype_sensitive),
  COMBINATION("Combination", R.drawable.icon_skintype_combination, R.string.onboarding_skintype_combination);

  /**
   * These are compile-time resource ids from R. The row binding passes them to setImageResource
   * and getString.
   */
  public final int drawableRes;
  public final int labelRes;

  /**
   * The title argument is accepted, but only the two resource ids are kept on the constant.
   */
  SkinType(String title, @DrawableRes int drawableRes, @StringRes int labelRes) {
    this.drawableRes = drawableRes;
    this.labelRes = labelRes;
  }

  public final int getDrawableRes() {
    return drawableRes;
  }

  public final int getLabelRes() {
    return labelRes;
  }
}
