package app.io.files

import java.io.File

/** State of walking directory. */
abstract class DirectoryWalkState(rootDir: File) : FileWalkState(rootDir)
