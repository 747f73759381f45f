/*
 * Wraps one download source that the DownloadManager builds from the given entities at
 * construction. The source is created once, so per-entity and batch progress are both observed on
 * that same source.
 */
package app.preloading.model;

import app.download.core.BatchResult;
import app.download.core.DownloadEntity;
import app.download.core.DownloadEvent;
import app.download.core.DownloadManager;
import app.download.core.DownloadSource;

import java.util.List;

public final class PreloadingSession {
  public final DownloadManager xi;

  public final List<DownloadEntity> entities;

  public final DownloadSource dataSource;

  public PreloadingSession(SessionToken token, DownloadManager xi, List<? extends DownloadEntity> entities) {
    this.xi = xi;
    this.entities = (List<DownloadEntity>) entities;
    this.dataSource = xi.createSource(entities);
  }

  /**
   * Emits download events for one entity from the shared source.
   */
  public final io.reactivex.rxjava3.core.Flowable<DownloadEvent> observeEntity(DownloadEntity s3Entity) {
    return
      dataSource.observeDownload(s3Entity);
  }


  public final io.reactivex.rxjava3.core.Flowable<BatchResult> observeItems() {
    return dataSource.observeBatchResults();
  }

}
