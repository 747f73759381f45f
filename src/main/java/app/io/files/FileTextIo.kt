package app.io.files

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

/**
 * Reads this file entirely and returns the content as UTF-8 text.
 *
 * @return the file content as text.
 */
fun File.readText(): String =
    InputStreamReader(io.sentry.instrumentation.file.SentryFileInputStream.Factory.create(FileInputStream(this), this), Charsets.UTF_8).use { it.readText() }

/**
 * Writes the [text] to this file using UTF-8.
 * If the file already exists it is overwritten.
 */
fun File.writeText(text: String) {
    // The whole text is encoded in memory first and then written in one call.
    val bytes = text.toByteArray(Charsets.UTF_8)
    // use closes the stream even if write throws.
    io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(FileOutputStream(this), this).use { it.write(bytes) }
}
