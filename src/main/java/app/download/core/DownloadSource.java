/*
 * Observable side of a batch download: an event stream per entity and a stream of whole-batch
 * results.
 */
package app.download.core;

public abstract class DownloadSource {

    public abstract io.reactivex.rxjava3.core.Flowable<DownloadEvent> observeDownload(DownloadEntity entity);

    public abstract io.reactivex.rxjava3.core.Flowable<BatchResult> observeBatchResults();
}
