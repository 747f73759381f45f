package app.io.files

import collections.ReaderHolder
import java.io.BufferedReader
import java.util.NoSuchElementException

/**
 * An [Iterator] over the lines of the [BufferedReader] held by [reader], reading one line ahead.
 */
class LineReaderIterator(val reader: ReaderHolder) : Iterator<String> {
    private var nextLine: String? = null
    private var done = false

    override fun hasNext(): Boolean {
        // Reads at most one line ahead. Once readLine returns null, the reader is not read again.
        if (nextLine == null && !done) {
            nextLine = (reader.source as BufferedReader).readLine()
            if (nextLine == null) done = true
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val answer = nextLine
        // Clearing nextLine makes the next hasNext call read a fresh line.
        nextLine = null
        return answer!!
    }
}
