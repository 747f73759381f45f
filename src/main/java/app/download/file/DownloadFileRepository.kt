/*
 * Turns a download manager's event stream for one entity into a stream of downloaded files.
 * observeFile subscribes to the manager's events for the entity and moves delivery to the IO
 * scheduler. It keeps only result events and casts each one to its file. observeDefaultFile runs
 * the same pipeline for DefaultMusicTrack.INSTANCE.
 */
package app.download.file

import app.download.core.DownloadEntity
import app.download.core.DownloadEvent
import app.download.core.DownloadManager
import app.image.glide.DefaultMusicTrack
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class DownloadFileRepository(
    private val xi: DownloadManager
) {

    fun observeFile(entity: DownloadEntity): Observable<File> =
        xi.observeEntity(entity)
            .observeOn(Schedulers.io())
            .filter(SuccessResultFilter)
            .map(ResultFileMapper).toObservable()

    fun observeDefaultFile(): Observable<File> = observeFile(DefaultMusicTrack.INSTANCE)

    private object SuccessResultFilter : Predicate<DownloadEvent> {
        override fun test(result: DownloadEvent) = result is DownloadEvent.ResultEvent
    }
    private object ResultFileMapper : Function<DownloadEvent, File> {
        /**
         * The cast relies on SuccessResultFilter running first in observeFile; applied to any
         * other event it would throw ClassCastException.
         */
        override fun apply(downloadingResult: DownloadEvent): File =
            (downloadingResult as DownloadEvent.ResultEvent).result
    }

}
