package app.io.files

import java.io.File
import kotlin.io.FileWalkDirection

/**
 * Deletes a file with all its content, children first.
 * The return value signals if the deletion has been entirely successful.
 *
 * @return `true` if the file has been successfully deleted,
 * `false` if some files haven't been deleted.
 */
public fun File.deleteRecursively(): Boolean {
    // Bottom-up order empties each directory before deleting it. Deletion continues after a
    // failure, and an already missing entry counts as deleted.
    return FileTreeWalk(this, FileWalkDirection.BOTTOM_UP, null, null, null)
        .fold(true) { res, it -> (it.delete() || !it.exists()) && res }
}
