/*
 * Holds the single blog post shown by BlogActivity. getBlogSingle fetches it in viewModelScope
 * into a nullable state flow. blogState passes on only non-null values, so collectors receive
 * nothing until the fetch completes.
 */
package yoga.face.fitness.activities.blog

import androidx.lifecycle.viewModelScope
import app.blog.BlogRepository
import app.locale.LocaleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import yoga.face.fitness.repository.blog.dto.BlogDto
import yoga.face.fitness.util.LocaleViewModel

@HiltViewModel
class BlogActivityViewModel @Inject constructor(
    private val blogRepository: BlogRepository,
    localeRepository: LocaleRepository
) : LocaleViewModel(localeRepository) {

    private val _blogState = MutableStateFlow<BlogDto?>(null)
    val blogState = _blogState.filter { it != null }.map { it!! }

    fun getBlogSingle(id: Int) {
        // Skips fetching once a post is stored. A second call made before the first fetch finishes
        // still launches another fetch.
        if (_blogState.value != null)
            return
        viewModelScope.launch {
            _blogState.value = blogRepository.getBlog(id)
        }
    }

}
