package app.core.di;

import app.di.AppModule;
import app.billing.BillingRepository;
import android.content.Context;
import app.billing.PurchaseHandler;

/**
 * Static entry of AppModule.provideBillingRepository: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideBillingRepositoryFactory {
  private AppModule_ProvideBillingRepositoryFactory() {
  }

  public static BillingRepository provideBillingRepository(AppModule instance, Context context, PurchaseHandler purchaseHandler) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBillingRepository(context, purchaseHandler));
  }
}
