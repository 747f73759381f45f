/*
 * An Action that carries one LocaleCode when the selection changes.
 */
package yoga.language.ui

import yoga.locale.LocaleCode

internal data class SelectionChanged(val yogaLocales: LocaleCode) : Action()
