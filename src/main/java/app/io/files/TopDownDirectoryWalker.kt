package app.io.files

import java.io.File

/** State for walking directory in top-down order. */
class TopDownDirectoryWalker(private val iterator: FileTreeWalkIterator, rootDir: File) : DirectoryWalkState(rootDir) {
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    /**
     * Before any children is visited, we have to visit root
     * After all children are visited, we have to finish visiting of the directory
     * Otherwise, if any child is visited, we have to move to the next one
     */
    override fun nextFile(): File? {
        // The root is yielded before listing. If onEnter returns false, the directory is skipped
        // entirely and onLeave is not called.
        if (!rootVisited) {
            val enterResult = iterator.walk.onEnter?.invoke(root) ?: true

            if (!enterResult) {
                return null
            } else {
                rootVisited = true
                return root
            }
        } else {
            val children = children

            // All children have been returned, so onLeave fires and the state ends.
            if (children != null && childIndex >= children.size) {
                iterator.walk.onLeave?.invoke(root)
                return null
            } else if (this.children == null) {
                // Listing is deferred to the second call, so a skipped directory is never listed.
                val rootChildren = root.listFiles()

                this.children = rootChildren

                if (rootChildren == null) {
                    iterator.walk.onFail?.invoke(root, DefaultFileSystemException(root, reason = "Cannot list files in a directory"))
                }

                // An empty or unlistable directory ends right after its root. For an unlistable
                // one, onFail fires before onLeave.
                if (rootChildren != null && rootChildren.isNotEmpty()) {
                    return rootChildren[childIndex++]
                } else {
                    iterator.walk.onLeave?.invoke(root)
                    return null
                }
            } else {
                // The bound check at the top of the previous branch keeps childIndex in range
                // here.
                return this.children!![childIndex++]
            }
        }
    }
}
