package app.core.di;

import app.di.AppModule;
import app.preferences.UserLocalRepository;
import android.content.Context;
import app.analytics.events.AnalyticsTracker;

/**
 * Static entry of AppModule.provideUserLocalRepository: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideUserLocalRepositoryFactory {
  private AppModule_ProvideUserLocalRepositoryFactory() {
  }

  public static UserLocalRepository provideUserLocalRepository(AppModule instance, Context context, AnalyticsTracker analyticsTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserLocalRepository(context, analyticsTracker));
  }
}
