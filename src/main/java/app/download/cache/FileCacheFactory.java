/*
 * Builds file caches that share the factory's context and journal provider. Each create call
 * returns a fresh FileCacheImpl with its own lock, so two caches from one factory do not serialize
 * against each other.
 */
package app.download.cache;

import android.content.Context;

import app.cache.journal.JournalProvider;

public final class FileCacheFactory {
    public final Context context;
    public final JournalProvider journalFactory;

    public FileCacheFactory(Context context, JournalProvider journalFactoryInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(journalFactoryInterface, "journalFactoryInterface");
        this.context = context;
        this.journalFactory = journalFactoryInterface;
    }

    public FileCache create() {
        return new FileCacheImpl(context, journalFactory);
    }
}
