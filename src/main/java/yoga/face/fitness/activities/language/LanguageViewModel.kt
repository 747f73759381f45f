/*
 * Keeps the chosen locale in selectionSubject, starting from SelectionState(null). localesFlowable
 * derives each state's selections list for the screen. change toggles the choice, and saveLanguage
 * writes it to LocaleRepository and shared preferences.
 */
package yoga.face.fitness.activities.language

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import languageui.SelectionState
import locales.LocaleCode
import locales.LocaleRepository
import programtype.ProgramTypeMapper
import ra.b
import java.util.Locale

class LanguageViewModel @ViewModelInject constructor(private val localeRepository: LocaleRepository) : ViewModel() {

    val selectionSubject = b.createDefault(SelectionState(null))
    val localesFlowable = selectionSubject.map(SelectionState::selections)

    fun change(yogaLocales: LocaleCode) {
        // If we are clicking the already selected item, we
        // deselect it by emitting an empty selection to the
        // selectionSubject

        if (selectionSubject.g()?.locale === yogaLocales) {
            selectionSubject.b(SelectionState(null))
        } else {
            // The check above uses ===, so a distinct LocaleCode instance with the same code
            // replaces the selection rather than clearing it.
            selectionSubject.b(SelectionState(yogaLocales))
        }
    }

    /**
     * Returns false and leaves the repository untouched when no locale is selected.
     */
    fun saveLanguage(): Boolean {
        return selectionSubject.g()?.locale?.let { code ->
            localeRepository.foundation = code.code
            localeRepository.locale = Locale(code.code, "")
            // This must follow the foundation assignment above, because foundation!! would throw
            // if it were still null.
            localeRepository.programType =
                ProgramTypeMapper.forLanguage(localeRepository.context, localeRepository.foundation!!)
            localeRepository.foundationSubject.d(code.code)
            // The code is stored under ":app:core:language"; apply() writes asynchronously, so the
            // method returns before the disk write finishes.
            localeRepository.preferences.edit().putString(":app:core:language", code.code).apply()
            true
        } ?: false
    }
}
