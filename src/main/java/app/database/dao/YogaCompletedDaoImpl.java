/*
 * Implements the completion DAO over a RoomDatabase: one insert adapter turns entities into bound
 * SQL, and two readers run the same newest-row query and map the cursor row back to an entity,
 * with the shared DateConverter moving dates between Date and Long. Inserts run as suspending
 * transactions; the Single form fails when no row exists, while the Flow form emits null and
 * re-runs when the table changes.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.DateConverter;
import yoga.completion.CompletedEntity;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class YogaCompletedDaoImpl implements YogaCompletedDao {
    /**
     * Created here rather than supplied by Room, which is why getRequiredConverters lists none.
     */
    public final DateConverter converter;
    public final RoomDatabase database;
    /**
     * Built once and reused for every insert; it compiles the SQL from createQuery and calls bind
     * for each entity.
     */
    public final EntityInsertionAdapter<CompletedEntity> insertionAdapter;

    public YogaCompletedDaoImpl(RoomDatabase __db) {
        DateConverter dateConverter = new DateConverter();
        this.converter = dateConverter;
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<CompletedEntity>(__db) {
            @Override
            // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an entity carrying id 0 is written
                // with a NULL id rather than 0, while a nonzero id, through OR REPLACE, overwrites
                // the row that already has it.
                return "INSERT OR REPLACE INTO `YogaCompletedEntity` (`id`,`day`,`date`,`program_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, CompletedEntity value) {
                // Placeholders are 1-based and follow the column order id, day, date, program_id
                // of the SQL above.
                stmt.bindLong(1, value.getCompletedId());
                stmt.bindLong(2, value.getDay());
                Long timestamp = YogaCompletedDaoImpl.this.converter.toTimestamp(value.getDate());
                // A null date is stored as SQL NULL, and reading it back yields a null Date.
                if (timestamp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, timestamp.longValue());
                }
                stmt.bindLong(4, value.getProgramId());
            }
        };
    }

    @Override // app.database.dao.YogaCompletedDao
    public Object insertCompleted(final CompletedEntity completed, Continuation<? super Long> continuation) {
        // Passing true runs the callable on Room's transaction executor; the returned Object is
        // either the new row id or the coroutine suspension marker.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // If insertAndReturnId throws, setTransactionSuccessful is skipped and
                // endTransaction in finally rolls the insert back; the exception reaches the
                // caller's coroutine.
                YogaCompletedDaoImpl.this.database.beginTransaction();
                try {
                    long insertAndReturnId = YogaCompletedDaoImpl.this.insertionAdapter.insertAndReturnId(completed);
                    YogaCompletedDaoImpl.this.database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    YogaCompletedDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.YogaCompletedDao
    public Single<CompletedEntity> findLatestByProgramId(long programId) {
        // The statement is acquired from Room's pool once per call, with programId bound to its
        // only placeholder, and reused by every subscription to the returned Single.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM yogacompletedentity WHERE yogacompletedentity.program_id = ? ORDER BY date DESC LIMIT 1", 1);
        _statement.bindLong(1, programId);
        return RxRoom.createSingle(new Callable<CompletedEntity>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public CompletedEntity call() throws Exception {
                CompletedEntity completedEntity;
                // false skips copying the cursor into memory, and null means no cancellation
                // signal.
                Cursor _cursor = DBUtil.query(YogaCompletedDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name, so the mapping does not depend on
                    // the table's column order; a missing column throws.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                    // ORDER BY date DESC with LIMIT 1 leaves at most the newest row; for example,
                    // rows dated 100 and 200 for a program yield the one at 200.
                    if (_cursor.moveToFirst()) {
                        int _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                        }

                        Date date = YogaCompletedDaoImpl.this.converter.fromTimestamp(_tmp);
                        completedEntity = new CompletedEntity(_cursor.getLong(_cursorIndexOfId), _tmpDay, date, _cursor.getLong(_cursorIndexOfProgramId));
                    } else {
                        completedEntity = null;
                    }
                    if (completedEntity != null) {
                        return completedEntity;
                    }
                    // An empty result becomes an EmptyResultSetException, which RxRoom delivers as
                    // the Single's error instead of a value.
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override // app.database.dao.YogaCompletedDao
    public Flow<CompletedEntity> observeLatestByProgramId(long programId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM yogacompletedentity WHERE yogacompletedentity.program_id = ? ORDER BY date DESC LIMIT 1", 1);
        _statement.bindLong(1, programId);
        // false means no transaction; the table name array makes Room re-run the query and emit
        // again whenever yogacompletedentity is invalidated, such as after insertCompleted.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"yogacompletedentity"}, new Callable<CompletedEntity>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public CompletedEntity call() throws Exception {
                CompletedEntity completedEntity;
                Cursor _cursor = DBUtil.query(YogaCompletedDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
                    int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                    if (_cursor.moveToFirst()) {
                        int _tmpDay = _cursor.getInt(_cursorIndexOfDay);
                        Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null;
                        } else {
                            _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfDate));
                        }

                        Date date = YogaCompletedDaoImpl.this.converter.fromTimestamp(_tmp);
                        completedEntity = new CompletedEntity(_cursor.getLong(_cursorIndexOfId), _tmpDay, date, _cursor.getLong(_cursorIndexOfProgramId));
                    } else {
                        completedEntity = null;
                    }
                    // Unlike findLatestByProgramId, a missing row is emitted as null, so
                    // collectors must handle an absent entity.
                    return completedEntity;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Reports no converters that must be supplied from outside, since DateConverter is created in
     * the constructor.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
