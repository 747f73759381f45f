/*
 * A ViewModel base that also acts as a StringProvider: it forwards string lookups and per-language
 * Context creation to the injected LocaleRepository.
 */
package yoga.face.fitness.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import locale.LocaleRepository
import locale.StringProvider

open class LocaleViewModel(
    internal val localeRepository: LocaleRepository
) : ViewModel(), StringProvider {

    fun createConfiguration(lang: String): Context {
        return localeRepository.createConfiguration(lang)
    }

    override fun getString(@StringRes resId: Int): String {
        return localeRepository.getString(resId)
    }
}
