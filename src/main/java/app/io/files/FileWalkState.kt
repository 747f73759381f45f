package app.io.files

import java.io.File

/** State of walking file structure. */
abstract class FileWalkState(val root: File) {
    /** Calculates next element in file walk tree. */
    abstract fun nextFile(): File?
}
