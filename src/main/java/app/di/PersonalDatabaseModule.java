package app.di;

import android.content.Context;

import app.database.PersonalStore;
import app.yoga.model.PersonalDataRepository;

import yoga.rx.base.PersonalRxSource;

/**
 * The user's own data (completed days): the personal database, its source and the repository over
 * it. DaggerApplicationComponent keeps one of each.
 */
public final class PersonalDatabaseModule {
    public PersonalStore providePersonalStore(Context context) {
        return new PersonalStore(context);
    }

    public PersonalRxSource providePersonalRxSource(PersonalStore personalStore) {
        return personalStore.personalRepository();
    }

    public PersonalDataRepository providePersonalDataRepository(PersonalRxSource personalRxSource) {
        return new PersonalDataRepository(personalRxSource);
    }
}
