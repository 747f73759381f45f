package app.download.batch;

import android.content.Context;

import app.cache.journal.JournalProvider;
import app.cache.journal.JournalRegistry;
import app.download.cache.FileCache;
import app.download.cache.FileCacheFactory;
import app.download.core.DownloadManager;
import app.download.core.FetchProvider;
import app.download.core.FetcherInterface;

/**
 * Creator of a downloading service.
 */
public final class DownloaderFactory {

  /**
   * Context passed to the created services.
   */
  public final Context context;

  /**
   * One cache, shared by the fetch provider and by every service from newDownloadService.
   */
  public final FileCache cacheManager;

  /**
   * Factory of calls executor to request files
   */
  public final FetchProvider connectionsPool;


  /**
   * Constructs this object with initialized cache manager and connections pool.
   *
   * @param xiContext            context used to create the journals, the cache and the services
   * @param xiFetcherInterface   the service extension
   */
  public DownloaderFactory(Context xiContext, FetcherInterface xiFetcherInterface) {
    context = xiContext;

    // The journal registry lives in this factory, so journals are shared only among services
    // created here.
    final JournalProvider factory = new JournalRegistry(context);
    cacheManager = new FileCacheFactory(xiContext, factory).create();

    // cacheManager must already be set, since the provider is given it.
    connectionsPool = FetchProvider.factory.create(xiFetcherInterface, cacheManager);

  }

  /**
   * Creates new service to download files.
   */
  public DownloadManager newDownloadService() {

    // Each call wraps the same cache in a new FileCacheManager. Files and connections are shared
    // across services.
    return new CacheSourceFactory(context, new FileCacheManager(cacheManager), connectionsPool);
  }

}
