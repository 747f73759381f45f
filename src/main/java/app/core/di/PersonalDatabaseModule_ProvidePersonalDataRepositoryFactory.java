package app.core.di;

import app.di.PersonalDatabaseModule;
import app.yoga.model.PersonalDataRepository;
import yoga.rx.base.PersonalRxSource;

/**
 * Static entry of PersonalDatabaseModule.providePersonalDataRepository: the component calls it and gets the module's non-null result.
 */
public final class PersonalDatabaseModule_ProvidePersonalDataRepositoryFactory {
  private PersonalDatabaseModule_ProvidePersonalDataRepositoryFactory() {
  }

  public static PersonalDataRepository providePersonalDataRepository(PersonalDatabaseModule instance, PersonalRxSource personalRxSource) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalDataRepository(personalRxSource));
  }
}
