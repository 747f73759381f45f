package app.cache.journal;

/**
 * Interface represents journal of downloaded files (for caching).
 */
public interface Journal {

    /**
     * Is entry with the specified name completed, false if there is no entry in journal.
     */
    public boolean isCompleted(String fileName);

    /**
     * Returns size in bytes for entry with the specified name, null if there is no entry in journal.
     */
    public Long getFileSize(String fileName);

    /**
     * Removes entry by name from journal.
     */
    public void remove(String fileName);

    /**
     * Inserts new entry by name with file size and completed flag to journal.
     */
    public void put(String fileName, long size, boolean completed);
}
