/*
 * A DownloadEvent giving, for one key, a content length and a progress value.
 */
package app.download

data class Progress(val key: String, val contentLength: Long, val progress: Float) : DownloadEvent()
