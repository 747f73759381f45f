/*
 * Declares a Room query that joins each program row to its translation rows for one language and
 * delivers the combined records as a Flow.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import yoga.face.fitness.db.yoga.entities.YogaProgram;

@Dao
public interface ProgramDao {
  @Query("SELECT * "+
         "FROM program_table as p "+
         "JOIN program_translation_table tt ON tt.program_id = p.p_id " +
         "WHERE tt.program_lang = :lang")
  Flow<List<YogaProgram>> queryProgramsByLang(String lang);
}
