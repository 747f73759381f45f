package app.core.di;

import app.di.AppModule;
import app.preloading.model.PreloadingRepository;
import app.yoga.data.YogaDataSource;
import app.locale.LocaleRepository;

/**
 * Static entry of AppModule.providePreloadingRepository: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvidePreloadingRepositoryFactory {
  private AppModule_ProvidePreloadingRepositoryFactory() {
  }

  public static PreloadingRepository providePreloadingRepository(AppModule instance, YogaDataSource yogaDataSource, LocaleRepository localeRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePreloadingRepository(yogaDataSource, localeRepository));
  }
}
