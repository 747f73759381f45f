/*
 * Keeps cached files in the app's files directory and records each entry's size and completion
 * flag in a journal taken from the pool. An entry counts as complete only when its file exists and
 * its journal record is marked completed.
 */
package app.cache

import android.content.Context
import app.download.CacheEntry
import java.io.File
import journal.FileJournal
import journal.JournalPool

class JournalFileCache(val context: Context, val journalFactory: JournalPool) {
    val lock = Object()

    /**
     * Records the entry's size and completion state in the journal
     */
    fun commitEntry(xiEntity: CacheEntry, size: Long, isCompleted: Boolean) {
        val journal = journalFactory.obtainJournal() as FileJournal
        journal.commitEntry(xiEntity.fileName(), size, isCompleted)
    }

    /**
     * The result of delete() is ignored, so the journal record is removed even when no file
     * existed.
     */
    fun removeEntry(xiEntity: CacheEntry) = synchronized(lock) {
        getEntryFile(xiEntity).delete()
        val journal = journalFactory.obtainJournal() as FileJournal
        journal.removeEntry(xiEntity.fileName())
    }

    fun getEntryFile(xiEntity: CacheEntry) = File(context.filesDir, xiEntity.fileName())

    fun isEntryCompleted(xiEntity: CacheEntry): Boolean {
        val exists = synchronized(lock) {
            getEntryFile(xiEntity).exists()
        }
        if (exists) {
            val journal = journalFactory.obtainJournal() as FileJournal
            val journalEntry = journal.getJournalEntryForFileName(xiEntity.fileName())
            return (journalEntry?.isCompleted == true)
        } else return false
    }
}
