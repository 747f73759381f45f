/*
 * Declares an empty Room DAO interface with no queries of its own.
 */
package app.db;

import androidx.room.Dao;

@Dao
public interface YogaDao2 {}
