package app.download.batch;

import app.download.cache.FileCache;
import app.download.core.DownloadEntity;
import app.download.core.FileStore;

import java.io.File;

/**
 * Manager that is used to get and delete files.
 */
public final class FileCacheManager extends FileStore {

  /**
   * File cache manager.
   */
  public final FileCache xiCacheManager;

  /**
   * @param xiCacheManager file cache manager
   */
  public FileCacheManager(final FileCache xiCacheManager) {
    super();
    // Only delegates to FileCache, adapting it to the FileStore that BatchDownload uses for files
    // and free space.
    this.xiCacheManager = xiCacheManager;
  }


  @Override
  public void delete(final DownloadEntity xiEntity) {
    xiCacheManager.delete(xiEntity);
  }

  @Override
  public File getFile(final DownloadEntity xiEntity) {
    return xiCacheManager.getFile(xiEntity);
  }

  @Override
  public long getAvailableSpace() {
   return xiCacheManager.getAvailableSpace();
  }

}
