package app.core.di;

import app.di.AppModule;
import app.yoga.data.YogaDataSource;
import yoga.db.YogaDatabaseHolder;

/**
 * Static entry of AppModule.provideYogaDataSource: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideYogaDataSourceFactory {
  private AppModule_ProvideYogaDataSourceFactory() {
  }

  public static YogaDataSource provideYogaDataSource(AppModule instance, YogaDatabaseHolder databaseHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideYogaDataSource(databaseHolder));
  }
}
