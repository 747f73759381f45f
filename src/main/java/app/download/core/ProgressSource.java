package app.download.core;

/**
 * Made per entity by FetchProvider.createFetcher; observeProgress reports that entity's
 * DownloadEvent values.
 */
public abstract class ProgressSource {
    public abstract j.b.a.b.d<DownloadEvent> observeProgress();
}
