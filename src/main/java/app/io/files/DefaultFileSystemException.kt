package app.io.files

import java.io.File

/**
 * Default implementation of the [FileSystemException].
 */
class DefaultFileSystemException(file: File, other: File? = null, reason: String? = null)
    : FileSystemException(file, other, reason)
