/*
 * Walks the file tree depth-first with a stack of per-directory states. computeNext asks the top
 * state for a file, pushes a new state to descend into a subdirectory, and pops a state that
 * returns null. The walk ends when the stack is empty.
 */
package app.io.files

import kotlin.collections.AbstractIterator as AbstractWalkIterator
import java.io.File
import java.util.ArrayDeque

/**
 * Iterator that traverses the file tree of [walk] depth-first, in the walk's direction.
 */
class FileTreeWalkIterator(val walk: FileTreeWalk) : AbstractWalkIterator<File>() {

    private val stack = ArrayDeque<FileWalkState>()

    init {
        // A root that is neither a directory nor a file, such as a missing path, yields nothing.
        if (walk.root.isDirectory) {
            stack.push(createWalkState(walk.root))
        } else if (walk.root.isFile) {
            stack.push(SingleFileWalkState(walk.root))
        } else {
            done()
        }
    }

    override fun computeNext() {
        while (true) {
            val topElement = stack.peek()

            if (topElement == null) {
                done()
                return
            }

            val next = topElement.nextFile()

            if (next != null) {
                // A file equal to its state's root is the directory itself and is emitted. With
                // maxDepth 1, the root's subdirectories are emitted but not entered.
                if (next == topElement.root || !next.isDirectory || stack.size >= walk.maxDepth) {
                    setNext(next)
                    return
                } else {
                    stack.push(createWalkState(next))
                }
            } else {
                stack.pop()
            }
        }
    }

    fun createWalkState(file: File): DirectoryWalkState {
        return when (walk.direction) {
            FileWalkDirection.TOP_DOWN -> TopDownDirectoryWalker(this, file)
            FileWalkDirection.BOTTOM_UP -> BottomUpDirectoryWalker(this, file)
        }
    }

}
