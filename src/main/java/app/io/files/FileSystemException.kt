package app.io.files

import java.io.File
import java.io.IOException

/**
 * Exception about a file system operation with the element [file].
 *
 * @param file File that caused the exception.
 * @param other The secondary file related to the exception.
 * @param reason Human-readable description of error reason.
 */
public abstract class FileSystemException(
    file: File,
    other: File? = null,
    reason: String? = null
) : IOException(buildString {
    /**
     * Example message: "a -> b: denied". A null other or reason is left out together with its
     * separator.
     */
    append(file.toString())
    if (other != null) {
        append(" -> ")
        append(other.toString())
    }
    if (reason != null) {
        append(": ")
        append(reason)
    }
})
