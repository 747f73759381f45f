/*
 * Keeps a list of JournalEntry objects in memory and mirrors it to one file in the app's files
 * directory. The constructor loads the file: a header line, then one JSON entry per line, parsed
 * by the adapter that writeEntries also uses to serialize, so both sides share one format.
 * writeEntries rewrites the whole file through a temporary file and a rename, and removeEntry
 * drops the first entry with a matching fileName and then persists the list. Loading, writing and
 * removing all run under lock.
 */
package journal

import android.content.Context

import com.bumptech.glide.e_2
import com.elrono.show.repository.s3.cache.journal.JournalEntry

import h9.b0_2
import h9.l_2
import h9.p_2
import h9.y_2

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.Collections

import mc.x_2

import crashreport.f

class FileJournal(val context: Context) : Journal {
    /**
     * With subdir null, files sit directly in filesDir; with a value, they go in a subfolder that
     * resolveFile creates on demand.
     */
    val subdir: String? = null

    val journalName = "_caching_journal.cpt.pt"
    val lock = Any()

    val adapter: l_2
    /**
     * The wrapper synchronizes single list calls, while the multi-step load, write and remove
     * sequences also hold lock.
     */
    val entries: MutableList<JournalEntry> = Collections.synchronizedList(mutableListOf<JournalEntry>())

    init {
        adapter = b0_2(y_2()).a(JournalEntry::class.java)
        synchronized(lock) {
            try {
                // Clearing first makes the list reflect only what this load reads.
                entries.clear()
                val file = resolveFile(journalName)
                f.c(f.w(e_2.f(FileInputStream(file), file))).use { source ->
                    // The first line is a header; every following line holds one JSON entry
                    if (source.h() == "com.elrono.show.repository.s3.cache.journal") {
                        var line = source.h()
                        while (line != null) {
                            val buffer = mc.f()
                            buffer.N(line)
                            val reader = p_2(buffer)
                            val entry = adapter.a(reader)
                            // A line holding more than one JSON value raises this exception; the
                            // outer catch swallows it, so the entries read before that line stay
                            // loaded.
                            if (reader.y() != 10) {
                                throw s.a_2("JSON document was not fully consumed.")
                            }

                            entries.add(entry as JournalEntry)
                            line = source.h()
                        }
                    } else {
                        // With an unknown header nothing is loaded, and the file is deleted so the
                        // next write starts fresh.
                        resolveFile(journalName).delete()
                    }
                }
            } catch (e : Exception) {
                // ignore
            }
        }
    }

    @Throws(FileNotFoundException::class)
    fun openOutput(pathname: String): FileOutputStream {
        if (subdir == null) {
            // openFileOutput writes into filesDir, the same place resolveFile points to when there
            // is no subdir, so the later rename finds the temporary file.
            return context.openFileOutput(pathname, Context.MODE_PRIVATE)
        }
        val file = resolveFile(pathname)
        return com.bumptech.glide.f.l(FileOutputStream(file, false), file, false)
    }

    fun resolveFile(pathname: String): File {
        val innerDir = context.filesDir
        val dir = subdir ?: return File(innerDir, pathname)
        val absoluteDir = File(innerDir, dir)
        if (!absoluteDir.exists() || !absoluteDir.isDirectory) {
            // The result of mkdirs is not checked; a directory that cannot be made shows up later
            // as an error when the file is opened.
            absoluteDir.mkdirs()
        }
        return File(absoluteDir, pathname)
    }

    override fun writeEntries() {
        synchronized(lock) {
            try {
                // The entries go to a temporary file that then replaces the journal, never appended to.
                val fos = openOutput(journalName + ".tmp")
                val sink = f.b(mc.b(fos, x_2()))
                sink.use { sink ->
                    sink.r("com.elrono.show.repository.s3.cache.journal")
                    sink.r("\n")
                    entries.forEach { entry ->
                        adapter.c(h9.q_2(sink), entry)
                        sink.r("\n")
                    }
                    sink.flush()
                }
                // If the rename fails, the temporary file is removed and the old journal stays on
                // disk, although the in-memory list still holds the change.
                if (!resolveFile(journalName + ".tmp").renameTo(resolveFile(journalName))) {
                    resolveFile(journalName + ".tmp").delete()
                }
            } catch (e : Exception) {
                // The previous journal is left in place
                resolveFile(journalName + ".tmp").delete()
            }
        }
    }

    override fun removeEntry(fileName: String) {
        synchronized(lock) {
            val pos = findEntry(fileName)
            if (pos > -1) {
                entries.removeAt(pos)
                // writeEntries takes lock again, which works because synchronized is reentrant, so
                // the removal and the rewrite happen as one step.
                writeEntries()
            }
        }
    }

    /**
     * Searches linearly and returns the index of the first match, or -1: for file names [a, b, b]
     * and key b it returns 1.
     */
    private fun findEntry(key: String): Int {
        var pos = -1
        for (i in entries.indices) {
            if (entries[i].fileName == key) {
                pos = i
                break
            }
        }
        return pos
    }
}
