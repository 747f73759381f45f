package app.core.di;

import app.di.AppModule;
import app.yoga.data.ProgramDao;
import yoga.db.YogaDatabaseHolder;

/**
 * Static entry of AppModule.provideProgramDao: the component calls it and gets the module's non-null result.
 */
public final class AppModule_ProvideProgramDaoFactory {
  private AppModule_ProvideProgramDaoFactory() {
  }

  public static ProgramDao provideProgramDao(AppModule instance, YogaDatabaseHolder databaseHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProgramDao(databaseHolder));
  }
}
