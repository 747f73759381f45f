package app.download.core;

/**
 * Exposes download status for a single entity and results for a whole batch.
 */
public abstract class DownloadSource {

    public abstract j.b.a.b.d<DownloadEvent> observeDownload(DownloadEntity entity);

    public abstract j.b.a.b.d<BatchResult> observeBatchResults();
}
