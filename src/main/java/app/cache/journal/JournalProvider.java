package app.cache.journal;

/**
 * Journal provider [Journal].
 */
public interface JournalProvider {

    /**
     * Returns [Journal] for tree name.
     */
    public Journal getJournal(String treeName);

}
