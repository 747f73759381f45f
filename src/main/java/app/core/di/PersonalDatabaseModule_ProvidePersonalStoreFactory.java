package app.core.di;

import app.di.PersonalDatabaseModule;
import app.database.PersonalStore;
import android.content.Context;

/**
 * Static entry of PersonalDatabaseModule.providePersonalStore: the component calls it and gets the module's non-null result.
 */
public final class PersonalDatabaseModule_ProvidePersonalStoreFactory {
  private PersonalDatabaseModule_ProvidePersonalStoreFactory() {
  }

  public static PersonalStore providePersonalStore(PersonalDatabaseModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePersonalStore(context));
  }
}
