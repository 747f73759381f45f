package app.blog.list

/**
 * What a row of the blog tab reports to its BlogActionListener.
 */
sealed class BlogEvent {
    data class OpenBlogEvent(val blogId: Int) : BlogEvent()
}
