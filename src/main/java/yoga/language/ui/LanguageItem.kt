/*
 * A list item for one locale and its selected flag, shown with the item_language layout and
 * LanguageViewHolder under delegate 1.
 */
package yoga.language.ui

import yoga.face.fitness.R
import yoga.face.fitness.activities.language.LanguageViewHolder
import yoga.locale.LocaleCode

internal data class LanguageItem(
    val locale: LocaleCode,
    val selected: Boolean
) : AdapterItem(
    delegate = 1,
    layout = R.layout.item_language,
    holderClass = LanguageViewHolder::class.java
) {
    /**
     * The label reads "Language" rather than the class name.
     */
    override fun toString(): String = "Language(locale=$locale, selected=$selected)"
}
