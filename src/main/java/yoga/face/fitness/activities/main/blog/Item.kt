/*
 * Wraps one BlogDto as a blog row in the list.
 */
package yoga.face.fitness.activities.main.blog

import yoga.face.fitness.repository.blog.dto.BlogDto

data class Item(val blogDto: BlogDto) : BlogListItem()
