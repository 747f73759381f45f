/*
 * Reads workouts, exercises and their per-language translations from a Room database and returns
 * them as an RxJava Single or Flowable, a Kotlin suspend result or a Kotlin Flow. Each method
 * takes a pooled RoomSQLiteQuery, binds its arguments in placeholder order, and hands a Callable
 * to RxRoom or CoroutinesRoom, which runs it when the result is subscribed to, collected or
 * awaited. The mapping Callables split each joined row into up to three parts (workout, exercise,
 * translation), and a part is null when all of its columns are NULL. The Flowable and Flow queries
 * run again when any table they list changes, and they release their statement in finalize. The
 * suspend queries run once and release their statement as soon as that run ends.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.db.yoga.entities.YogaExerciseEntity;
import yoga.face.fitness.db.yoga.entities.YogaTranslationEntity;
import yoga.face.fitness.db.yoga.entities.YogaWorkout;
import yoga.face.fitness.db.yoga.entities.YogaWorkoutEntity;

/**
 * Holds no state beyond the database handle, so one instance can serve every query below, and
 * every query reads through __db.
 */
public final class WorkoutDaoImpl implements YogaDao {
  /**
   * Database that every Callable queries and whose transactions the mapping Callables open and
   * close.
   */
  public final RoomDatabase __db;

  /**
   * The same database, under the names that YogaQueryCallable (db) and the Kotlin query helpers
   * (database) read.
   */
  public final RoomDatabase db;

  /**
   * Stores one instance in both fields, so reads through __db and through db always reach the same
   * database.
   */
  public WorkoutDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.db = __db;
  }

  /**
   * Returns __db, which is the same object that db holds.
   */
  public final RoomDatabase getDatabase() {
    return __db;
  }

  /**
   * No type converters are needed, because every column read here maps straight to long, int,
   * boolean or String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Emits the number of different day values that the program has in workout_table. For example,
   * rows with days 1, 1, 2 and 3 give 3.
   */
  @Override
  public Single<Integer> countWorkoutDays(long program) {
    final String _sql = "SELECT COUNT(DISTINCT day) FROM workout_table WHERE workout_table.program = ?";
    // The statement is bound once here, and the Single reuses that bound statement on every
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program);
    // createSingle defers the query: the Callable runs on subscription, not when this method
    // returns.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns exactly one row. A program with no workout rows therefore reads 0 rather
          // than reaching the else branch.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row or a NULL count becomes an
          // EmptyResultSetException error that carries the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays acquired as long as the Callable is alive, so a later resubscription
      // can run it again. It goes back to the pool only when the Callable is garbage-collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every exercise paired with its translation for one language, and queries again whenever
   * either table changes.
   */
  @Override
  public Flowable<List<YogaEntity>> getExercisesByLanguage(String language) {
    // The join is inner, so an exercise with no translation in the requested language has no row
    // and never appears in the list.
    final String _sql = "SELECT * FROM exercise_table JOIN exercise_translation_table as t ON t.parent_id = exercise_table.id AND t.language = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null language binds SQL NULL. A comparison "= NULL" is never true in SQL, so the list
    // comes back empty.
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    // The true flag asks for the Callable to run in a transaction. The array names the tables
    // whose changes trigger a new emission.
    return RxRoom.createFlowable(__db, true, new String[]{"exercise_table","exercise_translation_table"}, new Callable<List<YogaEntity>>() {
      @Override
      public List<YogaEntity> call() throws Exception {
        // Reading inside a transaction keeps the joined rows from changing while the cursor is
        // walked.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name once per run. If a name is missing, the call throws
            // instead of reading the wrong column.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
            final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_info");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            // getCount sizes the list up front, so each row adds exactly one element.
            final List<YogaEntity> _result = new ArrayList<YogaEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final YogaEntity _item;
              final YogaExerciseEntity _tmpYogaExerciseEntity;
              // The exercise part is built unless all four of its columns are NULL. In that case
              // the YogaEntity gets a null exercise.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfTiming))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                final String _tmpPreviewUrl;
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                final boolean _tmpTiming;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTiming);
                // Timing is stored as an integer: 0 maps to false, and any other value, such as 1
                // or 2, maps to true.
                _tmpTiming = _tmp != 0;
                _tmpYogaExerciseEntity = new YogaExerciseEntity(_tmpId,_tmpVideoUrl,_tmpPreviewUrl,_tmpTiming);
              } else {
                _tmpYogaExerciseEntity = null;
              }
              final YogaTranslationEntity _tmpYogaTranslationEntity;
              // The translation part is built unless all six of its columns are NULL, in which
              // case it is null.
              if (! (_cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAdditionalInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfParentId))) {
                final long _tmpTId;
                _tmpTId = _cursor.getLong(_cursorIndexOfTId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpAdditionalInfo;
                _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
                final String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                _tmpYogaTranslationEntity = new YogaTranslationEntity(_tmpTId,_tmpTitle,_tmpDescription,_tmpAdditionalInfo,_tmpLanguage,_tmpParentId);
              } else {
                _tmpYogaTranslationEntity = null;
              }
              _item = new YogaEntity(_tmpYogaExerciseEntity,_tmpYogaTranslationEntity);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been mapped. If
            // mapping throws, endTransaction rolls it back and the error reaches the Flowable.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, because the inner finally runs
            // first.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the statement only when the Callable is collected, since each table change reruns
      // the same bound query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the exercises planned for one day of one program, in the given language, ordered by
   * sequence ascending. Sequences 3, 1, 2 come out as 1, 2, 3.
   */
  @Override
  public Flowable<List<YogaWorkout>> getWorkoutsForDay(int day, String language, long program) {
    // The comma join pairs every workout row with every exercise row. The ON clause then keeps
    // only pairs whose exercise id equals the workout's exercise_id and which have a translation
    // in the language. A workout whose exercise lacks that translation is dropped.
    final String _sql = "SELECT * FROM workout_table as yogaWorkoutEntity, exercise_table as yogaExerciseEntity JOIN exercise_translation_table as translations ON translations.parent_id = yogaWorkoutEntity.exercise_id AND yogaExerciseEntity.id = yogaWorkoutEntity.exercise_id AND translations.language = ? WHERE yogaWorkoutEntity.day = ? AND yogaWorkoutEntity.program = ? ORDER BY yogaWorkoutEntity.sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Placeholders are numbered in the order they appear in the SQL text. The language in the ON
    // clause is 1, then day is 2 and program is 3, so reordering the SQL needs matching changes to
    // these indexes.
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    // The int day is widened to long because SQLite binds integers only through bindLong.
    _statement.bindLong(_argIndex, ((long)day));
    _argIndex = 3;
    _statement.bindLong(_argIndex, program);
    // The three watched tables are the ones the query reads, so a change to any of them emits a
    // new list.
    return RxRoom.createFlowable(__db, true, new String[]{"workout_table","exercise_table","exercise_translation_table"}, new Callable<List<YogaWorkout>>() {
      @Override
      public List<YogaWorkout> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // All sixteen columns are found once per run, before any row is read.
            final int _cursorIndexOfWId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating");
            final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
            final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_info");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            // The list is sized to the row count, so each matching workout row yields one
            // YogaWorkout.
            final List<YogaWorkout> _result = new ArrayList<YogaWorkout>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final YogaWorkout _item;
              final YogaWorkoutEntity _tmpYogaWorkoutEntity;
              // The workout part is built unless all six workout columns are NULL, in which case
              // the YogaWorkout holds a null workout.
              if (! (_cursor.isNull(_cursorIndexOfWId) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfRepeating) && _cursor.isNull(_cursorIndexOfProgram))) {
                final long _tmpWId;
                _tmpWId = _cursor.getLong(_cursorIndexOfWId);
                final int _tmpDay;
                _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                final int _tmpExerciseId;
                _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                final int _tmpRepeating;
                _tmpRepeating = _cursor.getInt(_cursorIndexOfRepeating);
                final long _tmpProgram;
                _tmpProgram = _cursor.getLong(_cursorIndexOfProgram);
                _tmpYogaWorkoutEntity = new YogaWorkoutEntity(_tmpWId,_tmpDay,_tmpExerciseId,_tmpSequence,_tmpRepeating,_tmpProgram);
              } else {
                _tmpYogaWorkoutEntity = null;
              }
              final YogaExerciseEntity _tmpYogaExerciseEntity;
              // The exercise part follows the same all-NULL rule as in getExercisesByLanguage.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfTiming))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                final String _tmpPreviewUrl;
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                final boolean _tmpTiming;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTiming);
                // As above, 0 becomes false and any non-zero timing becomes true.
                _tmpTiming = _tmp != 0;
                _tmpYogaExerciseEntity = new YogaExerciseEntity(_tmpId,_tmpVideoUrl,_tmpPreviewUrl,_tmpTiming);
              } else {
                _tmpYogaExerciseEntity = null;
              }
              final YogaTranslationEntity _tmpYogaTranslationEntity;
              // The translation part is null only when all six of its columns are NULL.
              if (! (_cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAdditionalInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfParentId))) {
                final long _tmpTId;
                _tmpTId = _cursor.getLong(_cursorIndexOfTId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpAdditionalInfo;
                _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
                final String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                _tmpYogaTranslationEntity = new YogaTranslationEntity(_tmpTId,_tmpTitle,_tmpDescription,_tmpAdditionalInfo,_tmpLanguage,_tmpParentId);
              } else {
                _tmpYogaTranslationEntity = null;
              }
              // Each row becomes one YogaWorkout that holds the workout, its exercise and its
              // translation, in the ORDER BY sequence order.
              _item = new YogaWorkout(_tmpYogaWorkoutEntity,_tmpYogaExerciseEntity,_tmpYogaTranslationEntity);
              _result.add(_item);
            }
            // The transaction is marked successful only after the loop ends, so a mapping error
            // rolls back and surfaces on the Flowable.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Keeps the statement until garbage collection, because every invalidation reruns it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending form of countWorkoutDays. It returns the distinct-day count for the program, and
   * returns null rather than failing when no row or a NULL count comes back.
   */
  @Override
  public Object countWorkoutDaysSuspend(final long program,
      Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(DISTINCT day) FROM workout_table WHERE workout_table.program = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, program);
    // The cancellation signal lets CoroutinesRoom abort the running query when the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is opened, since a single aggregate read needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Unlike the Rx variant, a null result is passed back as is instead of becoming an
          // exception.
          return _result;
        } finally {
          _cursor.close();
          // The Callable runs once, so the statement returns to the pool in the same finally that
          // closes the cursor, and no finalize is needed.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Suspends until the exercise with this id is read together with its translation in the
   * language, and returns null when nothing matches.
   */
  @Override
  public Object getExerciseById(final long exerciseId, final String language,
      Continuation<? super YogaEntity> continuation) {
    // Because the join is inner, an exercise that exists but has no translation in this language
    // also gives null.
    final String _sql = "SELECT * FROM exercise_table JOIN exercise_translation_table as t ON t.parent_id = exercise_table.id AND t.language = ? WHERE exercise_table.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, exerciseId);
    // If the coroutine is cancelled, this signal lets the query stop early.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<YogaEntity>() {
      @Override
      public YogaEntity call() throws Exception {
        // The query runs inside a transaction, matching the true flag passed to execute above.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
            final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_info");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final YogaEntity _result;
            // Only the first row is mapped. Any further rows, for example several translation rows
            // matching one language, are ignored.
            if(_cursor.moveToFirst()) {
              final YogaExerciseEntity _tmpYogaExerciseEntity;
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfTiming))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                final String _tmpPreviewUrl;
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                final boolean _tmpTiming;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTiming);
                _tmpTiming = _tmp != 0;
                _tmpYogaExerciseEntity = new YogaExerciseEntity(_tmpId,_tmpVideoUrl,_tmpPreviewUrl,_tmpTiming);
              } else {
                _tmpYogaExerciseEntity = null;
              }
              final YogaTranslationEntity _tmpYogaTranslationEntity;
              if (! (_cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAdditionalInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfParentId))) {
                final long _tmpTId;
                _tmpTId = _cursor.getLong(_cursorIndexOfTId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpAdditionalInfo;
                _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
                final String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                _tmpYogaTranslationEntity = new YogaTranslationEntity(_tmpTId,_tmpTitle,_tmpDescription,_tmpAdditionalInfo,_tmpLanguage,_tmpParentId);
              } else {
                _tmpYogaTranslationEntity = null;
              }
              // The result is built from the first row's exercise and translation parts, and
              // either part is null if all of its columns are NULL.
              _result = new YogaEntity(_tmpYogaExerciseEntity,_tmpYogaTranslationEntity);
            } else {
              // With no matching row the result is null, and the transaction is still marked
              // successful.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // The statement is released right after its one run, before the transaction ends in
            // the outer finally.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Kotlin Flow counterpart of getWorkoutsForDay, with the same SQL, bindings and row mapping. It
   * emits again whenever any of the three tables changes.
   */
  @Override
  public Flow<List<YogaWorkout>> observeWorkoutsForDay(int day, String language, long program) {
    // The SQL text must stay identical to the Rx version so that both share the placeholder order:
    // language, day, program.
    final String _sql = "SELECT * FROM workout_table as yogaWorkoutEntity, exercise_table as yogaExerciseEntity JOIN exercise_translation_table as translations ON translations.parent_id = yogaWorkoutEntity.exercise_id AND yogaExerciseEntity.id = yogaWorkoutEntity.exercise_id AND translations.language = ? WHERE yogaWorkoutEntity.day = ? AND yogaWorkoutEntity.program = ? ORDER BY yogaWorkoutEntity.sequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (language == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, language);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, ((long)day));
    _argIndex = 3;
    _statement.bindLong(_argIndex, program);
    // createFlow runs the Callable on each collection and after each invalidation. The statement
    // is therefore held until finalize rather than released after one run.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"workout_table","exercise_table","exercise_translation_table"}, new Callable<List<YogaWorkout>>() {
      @Override
      public List<YogaWorkout> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfWId = CursorUtil.getColumnIndexOrThrow(_cursor, "w_id");
            final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
            final int _cursorIndexOfExerciseId = CursorUtil.getColumnIndexOrThrow(_cursor, "exercise_id");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfRepeating = CursorUtil.getColumnIndexOrThrow(_cursor, "repeating");
            final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
            final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_url");
            final int _cursorIndexOfTiming = CursorUtil.getColumnIndexOrThrow(_cursor, "timing");
            final int _cursorIndexOfTId = CursorUtil.getColumnIndexOrThrow(_cursor, "t_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfAdditionalInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_info");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
            final List<YogaWorkout> _result = new ArrayList<YogaWorkout>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final YogaWorkout _item;
              final YogaWorkoutEntity _tmpYogaWorkoutEntity;
              // As in the Flowable version, the workout part is null only when all six of its
              // columns are NULL.
              if (! (_cursor.isNull(_cursorIndexOfWId) && _cursor.isNull(_cursorIndexOfDay) && _cursor.isNull(_cursorIndexOfExerciseId) && _cursor.isNull(_cursorIndexOfSequence) && _cursor.isNull(_cursorIndexOfRepeating) && _cursor.isNull(_cursorIndexOfProgram))) {
                final long _tmpWId;
                _tmpWId = _cursor.getLong(_cursorIndexOfWId);
                final int _tmpDay;
                _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                final int _tmpExerciseId;
                _tmpExerciseId = _cursor.getInt(_cursorIndexOfExerciseId);
                final int _tmpSequence;
                _tmpSequence = _cursor.getInt(_cursorIndexOfSequence);
                final int _tmpRepeating;
                _tmpRepeating = _cursor.getInt(_cursorIndexOfRepeating);
                final long _tmpProgram;
                _tmpProgram = _cursor.getLong(_cursorIndexOfProgram);
                _tmpYogaWorkoutEntity = new YogaWorkoutEntity(_tmpWId,_tmpDay,_tmpExerciseId,_tmpSequence,_tmpRepeating,_tmpProgram);
              } else {
                _tmpYogaWorkoutEntity = null;
              }
              final YogaExerciseEntity _tmpYogaExerciseEntity;
              // The exercise part is null only when id, video_url, preview_url and timing are all
              // NULL.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfVideoUrl) && _cursor.isNull(_cursorIndexOfPreviewUrl) && _cursor.isNull(_cursorIndexOfTiming))) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                final String _tmpPreviewUrl;
                _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                final boolean _tmpTiming;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTiming);
                // Any non-zero stored value maps to true, and 0 maps to false.
                _tmpTiming = _tmp != 0;
                _tmpYogaExerciseEntity = new YogaExerciseEntity(_tmpId,_tmpVideoUrl,_tmpPreviewUrl,_tmpTiming);
              } else {
                _tmpYogaExerciseEntity = null;
              }
              final YogaTranslationEntity _tmpYogaTranslationEntity;
              // The translation part is null only when all six translation columns are NULL.
              if (! (_cursor.isNull(_cursorIndexOfTId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAdditionalInfo) && _cursor.isNull(_cursorIndexOfLanguage) && _cursor.isNull(_cursorIndexOfParentId))) {
                final long _tmpTId;
                _tmpTId = _cursor.getLong(_cursorIndexOfTId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpAdditionalInfo;
                _tmpAdditionalInfo = _cursor.getString(_cursorIndexOfAdditionalInfo);
                final String _tmpLanguage;
                _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
                final long _tmpParentId;
                _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                _tmpYogaTranslationEntity = new YogaTranslationEntity(_tmpTId,_tmpTitle,_tmpDescription,_tmpAdditionalInfo,_tmpLanguage,_tmpParentId);
              } else {
                _tmpYogaTranslationEntity = null;
              }
              // Each row becomes one YogaWorkout, and the list keeps the sequence order from the
              // query.
              _item = new YogaWorkout(_tmpYogaWorkoutEntity,_tmpYogaExerciseEntity,_tmpYogaTranslationEntity);
              _result.add(_item);
            }
            // A mapping error before this line rolls back the transaction and is thrown into the
            // Flow's collector.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the pooled statement once the Callable is no longer reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
