package app.blog.list

/**
 * Receives the taps on the blog tab's rows.
 */
interface BlogActionListener {
    fun didReceive(action: BlogEvent)
}
