package app.core.di;

import app.di.AppModule;
import app.yoga.model.YogaRepository;
import app.yoga.data.YogaDataSource;
import app.locale.LocaleRepository;

/**
 * Static entry of AppModule.provideYogaRepository: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideYogaRepositoryFactory {
  private AppModule_ProvideYogaRepositoryFactory() {
  }

  public static YogaRepository provideYogaRepository(AppModule instance, YogaDataSource yogaDataSource, LocaleRepository localeRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideYogaRepository(yogaDataSource, localeRepository));
  }
}
