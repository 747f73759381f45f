/*
 * Builds the blog list from the BlogImage enum, giving each entry a 1-based id, a content URL and
 * localized strings; getBlog searches the same single emission by id.
 */
package app.blog

import analytics.AppConfig
import app.locale.LocaleRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import yoga.face.fitness.repository.blog.dto.BlogDto

class BlogRepository(
  private val localeRepository: LocaleRepository,
) {
  suspend fun getBlog(id: Int) =
    getBlogFlow().map {
      // Throws NoSuchElementException when no entry matches, e.g. id 0 or an id above the enum
      // size.
      it.first { blog ->
        blog.id == id
      }
    }.first()

  fun getBlogFlow() = flow {
    emit(
      BlogImage.values().mapIndexed { index, data ->
        BlogDto(
          id = index + 1,
          imageUrl = AppConfig.contentUrl() + data.imageUrl,
          title = localeRepository.getString(data.titleRes),
          type = localeRepository.getString(data.descriptionRes),
          body = localeRepository.getString(data.labelRes)
        )
      }
    )
  }
}
