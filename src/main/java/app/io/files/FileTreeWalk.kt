package app.io.files

import java.io.File

/**
 * A sequence which traverses the file tree.
 *
 * @param root [File] pointing to the initial file or directory.
 * @param direction direction of the file tree traversal (BOTTOM-UP or TOP-DOWN, by default it's TOP-DOWN).
 * @param onEnter function that is called on a directory when it is visited.
 * If it returns false, the traversal skips this element.
 * @param onLeave function that is called on a directory when all of its children have been visited.
 * @param onFail function that is called when the files of a directory cannot be listed.
 * @param maxDepth Max depth level of directory traversal.
 */
class FileTreeWalk(
    val root: File,
    val direction: FileWalkDirection = FileWalkDirection.TOP_DOWN,
    val onEnter: ((File) -> Boolean)?,
    val onLeave: ((File) -> Unit)?,
    val onFail: ((File, FileSystemException) -> Unit)?,
    val maxDepth: Int = Int.MAX_VALUE
) : Sequence<File> {

    /**
     * Every call starts a fresh traversal from root, so the sequence can be iterated more than
     * once.
     */
    override fun iterator(): Iterator<File> = FileTreeWalkIterator(this)
}
