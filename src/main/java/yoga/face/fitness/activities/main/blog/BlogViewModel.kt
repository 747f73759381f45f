/*
 * Turns the repository's blog flow into the fragment's list. Each emission becomes a header
 * followed by one Item per blog, published through dataState, which starts empty.
 */
package yoga.face.fitness.activities.main.blog

import androidx.lifecycle.viewModelScope
import app.blog.BlogRepository
import app.locale.LocaleRepository
import app.billing.BillingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import yoga.face.fitness.util.PayrollLocaleViewModel

class BlogViewModel(
    private val blogRepository: BlogRepository,
    localeRepository: LocaleRepository,
    payrollModule: BillingRepository
) : PayrollLocaleViewModel(payrollModule, localeRepository) {

    val dataState = MutableStateFlow<List<BlogListItem>>(emptyList())

    init {
        // Collection starts at construction in viewModelScope, so it outlives fragment view
        // recreation, and a new collector gets the latest list at once.
        blogRepository.getBlogFlow()
            .onEach {
                val items =
                    listOf<BlogListItem>(HeaderListItem.HEADER) + it.map {
                        Item(it)
                    }
                dataState.value = items
            }
            .launchIn(viewModelScope)
    }
}
