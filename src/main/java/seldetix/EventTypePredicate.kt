/*
 * Accepts only download events that are Result instances. Input that is not a DownloadEvent throws
 * ClassCastException.
 */
package seldetix

import app.download.DownloadEvent
import app.download.Result
import functions.Predicate

object EventTypePredicate : Predicate<Any> {
    override fun test(obj: Any): Boolean {
        return (obj as DownloadEvent) is Result
    }
}
