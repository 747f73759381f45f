package app.core.di;

import app.di.AppModule;
import app.backend.api.SubscriptionApi;

/**
 * Static entry of AppModule.provideSubscriptionApi: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideSubscriptionApiFactory {
  private AppModule_ProvideSubscriptionApiFactory() {
  }

  public static SubscriptionApi provideSubscriptionApi(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSubscriptionApi());
  }
}
