package app.core.di;

import app.di.AppModule;
import app.download.core.FetcherInterface;

/**
 * Static entry of AppModule.provideDownloadManager: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideDownloadManagerFactory {
  private AppModule_ProvideDownloadManagerFactory() {
  }

  public static FetcherInterface provideDownloadManager(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDownloadManager());
  }
}
