/*
 * Supplies one entity's download as a Flowable of DownloadEvents.
 */
package app.download.core;

public abstract class ProgressSource {
    public abstract io.reactivex.rxjava3.core.Flowable<DownloadEvent> observeProgress();
}
