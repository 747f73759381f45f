/*
 * Hands out the journal of the first holder whose tag is null, and creates and stores a new holder
 * around a fresh FileJournal only when no such holder exists.
 */
package journal

import android.content.Context

import java.util.Collections
import java.util.LinkedList

class JournalPool(val context: Context) {
    val journals: MutableList<JournalHolder> = Collections.synchronizedList(LinkedList<JournalHolder>())

    fun obtainJournal(): Journal {
        var holder = journals.firstOrNull { it.tag == null }
        if (holder != null) {
            return holder.journal
        }
        holder = JournalHolder(FileJournal(context))
        journals.add(holder)
        return holder.journal
    }
}
