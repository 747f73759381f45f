package app.cache.journal;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Journal provider that creates a journal for a tree name once and reuses it afterwards.
 */
public final class JournalRegistry implements JournalProvider {

    /**
     * Constructor with context to store, load, delete files, get folders.
     *
     * @param xiContext context to store, load, delete files, get folders.
     */
    public JournalRegistry(Context xiContext) {
        context = xiContext;
    }

    @Override
    public Journal getJournal(String treeName) {
        /*
         * Instantiate journal for the tree name.
         */
        JournalHolder holder = null;
        // One journal per tree name. The first call creates a FileJournal and loads its file, and
        // later calls return the same instance. A null name gives a journal in the files folder
        // root.
        synchronized (journals) {
            for (JournalHolder it : journals) {
                if (Intrinsics.areEqual(it.getName(), treeName)) {
                    holder = it;
                    break;
                }
            }
            if (holder == null) {
                holder = new JournalHolder(treeName, new FileJournal(context, treeName));
                journals.add(holder);
            }
        }
        return holder.getJournal();
    }

    public final Context context;

    public final List<JournalHolder> journals =
            Collections.synchronizedList(new LinkedList<>());

    /**
     * Pairs a tree name with its journal. Holders are never removed, so journals live as long as
     * the registry.
     */
    public final class JournalHolder {

        public final String name;
        public final Journal journal;

        public JournalHolder(String name, Journal xiJournal) {
            this.name = name;
            this.journal = xiJournal;
        }

        public String getName() {
            return name;
        }

        public Journal getJournal() {
            return journal;
        }
    }

}
