package app.io.files

import java.io.File

/** State for walking single file or directory. */
class SingleFileWalkState(rootFile: File) : FileWalkState(rootFile) {
    var visited: Boolean = false

    /**
     * Yields the root exactly once, then null on every later call.
     */
    override fun nextFile(): File? {
        return if (visited) {
            null
        } else {
            visited = true
            root
        }
    }
}
