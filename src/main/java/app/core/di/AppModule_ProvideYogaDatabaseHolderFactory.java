package app.core.di;

import app.di.AppModule;
import yoga.db.YogaDatabaseHolder;
import android.content.Context;

/**
 * Static entry of AppModule.provideYogaDatabaseHolder: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideYogaDatabaseHolderFactory {
  private AppModule_ProvideYogaDatabaseHolderFactory() {
  }

  public static YogaDatabaseHolder provideYogaDatabaseHolder(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideYogaDatabaseHolder(context));
  }
}
