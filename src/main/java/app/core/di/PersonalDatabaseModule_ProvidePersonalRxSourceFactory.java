package app.core.di;

import app.di.PersonalDatabaseModule;
import yoga.rx.base.PersonalRxSource;
import app.database.PersonalStore;

/**
 * Static entry of PersonalDatabaseModule.providePersonalRxSource: the component calls it and gets the module's non-null result.
 */
public final class PersonalDatabaseModule_ProvidePersonalRxSourceFactory {
  private PersonalDatabaseModule_ProvidePersonalRxSourceFactory() {
  }

  public static PersonalRxSource providePersonalRxSource(PersonalDatabaseModule instance, PersonalStore personalStore) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalRxSource(personalStore));
  }
}
