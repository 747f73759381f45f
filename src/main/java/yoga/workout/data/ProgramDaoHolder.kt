package yoga.workout.data

import yoga.query.YogaProgramDao

/**
 * Holds the program DAO and has no behaviour of its own.
 */
internal class ProgramDaoHolder(
    val yogaProgramDao: YogaProgramDao
)
