/*
 * Holds the program DAO from app.db as a single reference.
 */
package yoga.workout.data

import app.db.ProgramDao as YogaProgramDao

internal class ProgramDaoHolder(
    val yogaProgramDao: YogaProgramDao
)
