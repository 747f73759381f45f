/*
 * Defines the insert and delete SQL for programs, program translations, workouts, exercises and
 * exercise translations, and how each entity's fields bind to the placeholders. Every insert
 * passes the id through nullif(?, 0), so an id of 0 lets SQLite assign a new row id. Conflict
 * handling differs per table: programs replace the stored row, workouts abort, and the other three
 * tables ignore the new row.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import yoga.db.YogaProgramTypeConverter;
import yoga.face.fitness.db.yoga.entities.YogaExerciseEntity;
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity;
import yoga.face.fitness.db.yoga.entities.YogaProgramTranslationEntity;
import yoga.face.fitness.db.yoga.entities.YogaTranslationEntity;
import yoga.face.fitness.db.yoga.entities.YogaWorkoutEntity;

public final class YogaWriterImpl implements YogaWriter {
  /**
   * Used by the program adapter to store a YogaProgramType as the text in program_name.
   */
  public final YogaProgramTypeConverter __yogaProgramTypeConverter = new YogaProgramTypeConverter();

  public YogaWriterImpl(RoomDatabase __db) {
    // The adapters and statements are built but not kept.
    new EntityInsertionAdapter<YogaProgramEntity>(__db) {
      @Override
      public String createQuery() {
        // With id 5, an existing row 5 is deleted and rewritten. With id 0, the value becomes NULL
        // and a fresh row is added.
        return "INSERT OR REPLACE INTO `program_table` (`p_id`,`program_name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YogaProgramEntity value) {
        stmt.bindLong(1, value.getId());
        // A null result from the converter is stored as SQL NULL instead of being passed to
        // bindString.
        final String _tmp = __yogaProgramTypeConverter.toValue(value.getProgramType());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    new EntityInsertionAdapter<YogaProgramTranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict, the stored translation row is kept and this insert is skipped
        // without an error.
        return "INSERT OR IGNORE INTO `program_translation_table` (`pt_id`,`program_lang`,`translated_name`,`program_details`,`program_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YogaProgramTranslationEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getLang() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLang());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDetails());
        }
        // program_id links the translation to program_table.p_id, the column the program query
        // joins on.
        stmt.bindLong(5, value.getProgramId());
      }
    };
    new EntityInsertionAdapter<YogaWorkoutEntity>(__db) {
      @Override
      public String createQuery() {
        // A constraint conflict here fails the statement instead of overwriting or skipping the
        // workout.
        return "INSERT OR ABORT INTO `workout_table` (`w_id`,`day`,`exercise_id`,`sequence`,`repeating`,`program`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YogaWorkoutEntity value) {
        // All six workout fields bind as integers, so this adapter never stores NULL in any of
        // them.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDay());
        stmt.bindLong(3, value.getExerciseId());
        stmt.bindLong(4, value.getSequence());
        stmt.bindLong(5, value.getRepeating());
        stmt.bindLong(6, value.getProgram());
      }
    };
    new EntityInsertionAdapter<YogaExerciseEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `exercise_table` (`id`,`video_url`,`preview_url`,`timing`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YogaExerciseEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getVideoUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVideoUrl());
        }
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreviewUrl());
        }
        // The boolean timing flag is stored as 1 for true and 0 for false.
        final int _tmp = value.getTiming() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    new EntityInsertionAdapter<YogaTranslationEntity>(__db) {
      @Override
      public String createQuery() {
        // As with program translations, a conflicting exercise translation leaves the stored row
        // in place.
        return "INSERT OR IGNORE INTO `exercise_translation_table` (`t_id`,`title`,`description`,`additional_info`,`language`,`parent_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YogaTranslationEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getAdditionalInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAdditionalInfo());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguage());
        }
        // parent_id binds as a plain number, so a translation row never gets a NULL parent from
        // here.
        stmt.bindLong(6, value.getParentId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every program row, with no filter.
        final String _query = "DELETE FROM program_table";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only workouts with a positive id; a row with w_id 0 or below stays.
        final String _query = "DELETE FROM workout_table WHERE w_id > 0";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, because the type converter is created directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
