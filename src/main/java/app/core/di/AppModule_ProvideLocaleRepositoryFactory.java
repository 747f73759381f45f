package app.core.di;

import app.di.AppModule;
import app.locale.LocaleRepository;
import android.content.Context;

/**
 * Static entry of AppModule.provideLocaleRepository: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideLocaleRepositoryFactory {
  private AppModule_ProvideLocaleRepositoryFactory() {
  }

  public static LocaleRepository provideLocaleRepository(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLocaleRepository(context));
  }
}
