/*
 * Implements the language-filtered program query. It binds the language once, then hands Room a
 * callable that reads the joined cursor into YogaProgram objects. The returned Flow reruns that
 * callable whenever program_table or program_translation_table changes, and reuses the same bound
 * statement each time. Each row is split into a program half and a translation half; a half
 * becomes null when all of its columns are NULL.
 */
package app.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import yoga.db.YogaProgramTypeConverter;
import yoga.face.fitness.db.yoga.entities.YogaProgram;
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity;
import yoga.face.fitness.db.yoga.entities.YogaProgramTranslationEntity;
import yoga.face.fitness.db.yoga.entities.YogaProgramType;

public final class ProgramDaoImpl implements ProgramDao {
  public final RoomDatabase __db;

  /**
   * Turns the stored program_name text into a YogaProgramType as rows are read.
   */
  public final YogaProgramTypeConverter __yogaProgramTypeConverter = new YogaProgramTypeConverter();

  public ProgramDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flow<List<YogaProgram>> queryProgramsByLang(
      final String lang) {
    final String _sql = "SELECT * FROM program_table as p JOIN program_translation_table tt ON tt.program_id = p.p_id WHERE tt.program_lang = ?";
    // The pooled statement has one argument slot. It stays bound for the Flow's lifetime and is
    // released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (lang == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lang);
    }
    // The false flag runs the read outside a transaction. The table list tells Room which
    // invalidations trigger a fresh query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"program_table","program_translation_table"}, new Callable<List<YogaProgram>>() {
      @Override
      public List<YogaProgram> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
          final int _cursorIndexOfProgramName = CursorUtil.getColumnIndexOrThrow(_cursor, "program_name");
          // pt_id and program_id come from the translation table, so the joined row carries two id
          // columns, and each is looked up separately.
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "pt_id");
          final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "program_lang");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "translated_name");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "program_details");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          // The list is sized from the row count, so 12 matching rows, for example, fill it
          // without regrowth.
          final List<YogaProgram> _result = new ArrayList<YogaProgram>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final YogaProgramEntity _tmpProgram;
            // The program half is null only when both program columns are NULL; a single NULL
            // column still builds an entity.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfProgramName)) {
              _tmpProgram = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final YogaProgramType _tmpProgramType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfProgramName);
              _tmpProgramType = __yogaProgramTypeConverter.fromValue(_tmp);
              _tmpProgram = new YogaProgramEntity(_tmpId,_tmpProgramType);
            }
            final YogaProgramTranslationEntity _tmpProgramTranslationEntity;
            // The translation half is null only when all five translation columns are NULL.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfLang) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDetails) && _cursor.isNull(_cursorIndexOfProgramId)) {
              _tmpProgramTranslationEntity = null;
            } else {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpLang;
              _tmpLang = _cursor.getString(_cursorIndexOfLang);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpDetails;
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
              final long _tmpProgramId;
              _tmpProgramId = _cursor.getLong(_cursorIndexOfProgramId);
              _tmpProgramTranslationEntity = new YogaProgramTranslationEntity(_tmpId_1,_tmpLang,_tmpName,_tmpDetails,_tmpProgramId);
            }
            final YogaProgram _item = new YogaProgram(_tmpProgram,_tmpProgramTranslationEntity);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is collected, because the Flow may rerun
      // the callable until then.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No converters are supplied from outside, because the type converter is created directly in the
   * field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
