package app.core.di;

import app.di.AppModule;
import app.analytics.BillingManager;
import android.content.Context;

/**
 * Static entry of AppModule.provideBillingManager: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideBillingManagerFactory {
  private AppModule_ProvideBillingManagerFactory() {
  }

  public static BillingManager provideBillingManager(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBillingManager(context));
  }
}
