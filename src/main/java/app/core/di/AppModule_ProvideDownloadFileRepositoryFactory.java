package app.core.di;

import app.di.AppModule;
import app.download.core.DownloadManager;
import android.content.Context;
import app.download.core.FetcherInterface;

/**
 * Static entry of AppModule.provideDownloadFileRepository: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideDownloadFileRepositoryFactory {
  private AppModule_ProvideDownloadFileRepositoryFactory() {
  }

  public static DownloadManager provideDownloadFileRepository(AppModule instance, Context context, FetcherInterface fetcher) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDownloadFileRepository(context, fetcher));
  }
}
