package app.core.di;

import app.di.AppModule;
import app.analytics.events.AnalyticsFacade;
import android.content.Context;

/**
 * Static entry of AppModule.provideAnalyticsFacade: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideAnalyticsFacadeFactory {
  private AppModule_ProvideAnalyticsFacadeFactory() {
  }

  public static AnalyticsFacade provideAnalyticsFacade(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsFacade(context));
  }
}
