/*
 * Abstracts looking up a localized string by its Android string resource id.
 */
package app.locale;

import androidx.annotation.StringRes;

public interface StringProvider {
    String getString(@StringRes int resId);
}
