package app.db

import androidx.room.Dao

/**
 * The database's writing DAO; YogaWriterImpl is its implementation. It declares no operations:
 * the seed is written by YogaDatabaseHolder when the database file is created.
 */
@Dao
interface YogaWriter
