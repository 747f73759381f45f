/*
 * Yields one directory's entries for a bottom-up walk: each listed entry first, then the directory
 * itself, then null after calling onLeave so the iterator pops this state.
 */
package app.io.files

import java.io.File

/** State for walking directory in bottom-up order. */
class BottomUpDirectoryWalker(private val iterator: FileTreeWalkIterator, rootDir: File) :
    DirectoryWalkState(rootDir) {

    private var rootVisited: Boolean = false
    private var children: Array<File>? = null
    private var childIndex: Int = 0
    private var failed: Boolean = false

    override fun nextFile(): File? {
        if (!failed && children == null) {
            // If onEnter returns false, null is returned at once, so the directory and its entries
            // are skipped and onLeave is not called.
            val enterResult = iterator.walk.onEnter?.invoke(root) ?: true

            if (!enterResult) {
                return null
            }

            val rootChildren = root.listFiles()

            // A failed listing is reported once, and the directory is still yielded, just with no
            // entries.
            if (rootChildren == null) {
                iterator.walk.onFail?.invoke(root, DefaultFileSystemException(root, reason = "Cannot list files in a directory"))
                failed = true
            } else {
                children = rootChildren
            }
        }

        val children = this.children //once we have children, we won't go here again

        if (children != null) {
            if (childIndex < children.size) {
                return children[childIndex++]
            }
        }

        if (!rootVisited) {
            rootVisited = true
            return root
        } else {
            iterator.walk.onLeave?.invoke(root)
            return null
        }
    }
}
