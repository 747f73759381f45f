/*
 * Blog entry record: numeric id, image URL, type label, title and body text.
 */
package yoga.face.fitness.repository.blog.dto

data class BlogDto (
    val id: Int,
    val imageUrl: String,
    val type: String,
    val title: String,
    val body: String
)
