package app.core.di;

import app.di.AppModule;
import app.analytics.events.AnalyticsTracker;
import app.analytics.events.AnalyticsFacade;

/**
 * Static entry of AppModule.provideAnalyticsTracker: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideAnalyticsTrackerFactory {
  private AppModule_ProvideAnalyticsTrackerFactory() {
  }

  public static AnalyticsTracker provideAnalyticsTracker(AppModule instance, AnalyticsFacade analyticsFacade) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsTracker(analyticsFacade));
  }
}
