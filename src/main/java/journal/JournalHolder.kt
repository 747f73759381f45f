/*
 * Wraps a FileJournal as a Journal together with a tag.
 */
package journal

class JournalHolder {
    val tag: String? = null
    val journal: Journal

    constructor(journal: FileJournal) {
        this.journal = journal
    }
}
