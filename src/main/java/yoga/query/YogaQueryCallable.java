/*
 * Runs a prepared Room query against the database held by a WorkoutDaoImpl and maps the cursor
 * into yoga entities, a single entity or an integer, with the kind fixed at construction choosing
 * the result shape. call() dispatches on that kind: kinds 0, 1 and 3 go to queryList(), kind 2
 * reads one YogaEntity inline, and kind 4 and every other kind go to queryInt(). Each path starts
 * a Sentry child span when a parent span is active, marks it INTERNAL_ERROR with the exception on
 * failure, and finishes it after the cursor is closed. The list paths and kind 2 run inside a
 * transaction that commits only after all rows are mapped, while the integer paths run without
 * one. Kind 2 and the kinds reaching queryInt's default release the statement right after running,
 * and kinds 0, 1, 3 and 4 leave that to finalize().
 */
package yoga.query;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.WorkoutDaoImpl;
import yoga.face.fitness.db.yoga.entities.YogaEntity;
import yoga.face.fitness.db.yoga.entities.YogaExerciseEntity;
import yoga.face.fitness.db.yoga.entities.YogaTranslationEntity;
import yoga.face.fitness.db.yoga.entities.YogaWorkout;
import yoga.face.fitness.db.yoga.entities.YogaWorkoutEntity;

public final class YogaQueryCallable implements Callable<Object> {

    /**
     * Selects both the query shape in call(), queryInt() and queryList() and whether finalize()
     * releases the statement, so a kind must match the SQL the statement holds.
     */
    private final int queryKind;

    /**
     * Only its db field is used, cast to RoomDatabase for querying and for the transaction calls.
     */
    private final WorkoutDaoImpl database;

    /**
     * Bound query shared by every path; depending on the kind it is released either right after
     * running or in finalize().
     */
    private final RoomSQLiteQuery statement;

    /**
     * Stores the three values without checking them; a kind outside 0 to 4 ends up in queryInt()'s
     * default branch when called.
     */
    public YogaQueryCallable(final WorkoutDaoImpl database, final RoomSQLiteQuery statement, final int queryKind) {
        this.queryKind = queryKind;
        this.database = database;
        this.statement = statement;
    }

    /**
     * Returns a List, a YogaEntity or null, or an Integer, so callers must cast according to the
     * kind they constructed with.
     */
    @Override
    public final Object call() {
        // Kinds 0, 1 and 3 share queryList(), whose own switch then splits kind 0 from the rest,
        // so kind 3 reaches its default branch and maps workouts like kind 1.
        switch (this.queryKind) {
            case 0: {
                return this.queryList();
            }
            case 1: {
                return this.queryList();
            }
            case 3: {
                return this.queryList();
            }
            case 2: {
                RoomSQLiteQuery statement = this.statement;
                // With no active parent span, childSpan stays null and every span call below is
                // skipped, so the query still runs without tracing.
                final ISpan parentSpan = Sentry.getSpan();
                final ISpan childSpan;
                if (parentSpan != null) {
                    childSpan = parentSpan.startChild("db", "yoga.face.fitness.db.yoga.dao.YogaDao");
                } else {
                    childSpan = null;
                }
                // The transaction opened next is committed only if setTransactionSuccessful()
                // runs; any exception before it lets endTransaction() roll back.
                final WorkoutDaoImpl database = this.database;
                ((RoomDatabase)database.db).beginTransaction();
                YogaEntity datum;
                try {
                    final Cursor cursor = DBUtil.query((RoomDatabase)database.db, statement, false, null);
                    try {
                        // Each lookup throws if the result lacks that column name; that throw
                        // lands in the catch below, so the span is marked failed and the cursor is
                        // still closed.
                        final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
                        final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "preview_url");
                        final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "timing");
                        final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "additional_info");
                        final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                        final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                        String s;
                        String s2;
                        boolean b;
                        YogaExerciseEntity yogaExerciseEntity;
                        String s3;
                        String s4;
                        String s5;
                        String s6;
                        long long8;
                        YogaTranslationEntity yogaTranslationEntity;
                        // Only the first row is read and any further rows are ignored; an empty
                        // result gives null rather than an exception.
                        if (cursor.moveToFirst()) {
                            final long long2 = cursor.getLong(columnIndexOrThrow);
                            s = cursor.getString(columnIndexOrThrow2);
                            s2 = cursor.getString(columnIndexOrThrow3);
                            // The timing column is stored as an integer, so any nonzero value maps
                            // to true, for example 1 gives true and 0 gives false.
                            b = (cursor.getInt(columnIndexOrThrow4) != 0);
                            yogaExerciseEntity = new YogaExerciseEntity(long2, s, s2, b);
                            final long long3 = cursor.getLong(columnIndexOrThrow5);
                            s3 = cursor.getString(columnIndexOrThrow6);
                            s4 = cursor.getString(columnIndexOrThrow7);
                            s5 = cursor.getString(columnIndexOrThrow8);
                            s6 = cursor.getString(columnIndexOrThrow9);
                            long8 = cursor.getLong(columnIndexOrThrow10);
                            yogaTranslationEntity = new YogaTranslationEntity(long3, s3, s4, s5, s6, long8);
                            // The exercise part comes from id, video_url, preview_url and timing,
                            // the translation part from t_id through parent_id, all in the same
                            // row.
                            datum = new YogaEntity(yogaExerciseEntity, yogaTranslationEntity);
                        } else {
                            datum = null;
                        }
                        ((RoomDatabase)database.db).setTransactionSuccessful();
                        // Status is set to OK here but the span is finished in the outer finally,
                        // after the transaction ends.
                        if (childSpan != null) {
                            childSpan.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        cursor.close();
                        // This kind releases the statement as soon as it has run, which is why
                        // finalize() has no case for kind 2.
                        statement.release();
                    }
                } catch (Exception e) {
                    // Checked only for Exception; the outer finally still ends the transaction and
                    // finishes the span for any throw.
                    if (childSpan != null) {
                        childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        childSpan.setThrowable(e);
                    }

                    throw e;
                } finally {
                    ((RoomDatabase)database.db).endTransaction();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                }
                // Reached only when no exception escaped, so datum is either the mapped first row
                // or null for an empty result.
                return datum;
            }
            // Kind 4 and all unlisted kinds are handled by queryInt(), which splits them again by
            // kind.
            case 4:{
                return this.queryInt();
            }
            default: {
                return this.queryInt();
            }
        }
    }

    /**
     * Reads the first column of the first row as an integer, without a transaction; kind 4
     * requires a non-null value while every other kind falls back to 0.
     */
    public final Integer queryInt() {
        switch (this.queryKind) {
            case 4: {
                RoomSQLiteQuery statement = this.statement;
                final ISpan parentSpan = Sentry.getSpan();
                final ISpan childSpan;
                if (parentSpan != null) {
                    childSpan = parentSpan.startChild("db", "yoga.face.fitness.db.yoga.dao.YogaDao");
                } else {
                    childSpan = null;
                }
                final WorkoutDaoImpl database = this.database;
                // No transaction is opened here, unlike the list and single-entity paths.
                final Cursor cursor = DBUtil.query((RoomDatabase)database.db, statement, false, null);
                Integer n;
                try {
                    try {
                        // A missing row and a NULL in column 0 are treated alike: both leave n
                        // null, for example an empty result set or a row holding NULL.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            n = cursor.getInt(0);
                        } else {
                            n = null;
                        }
                        // The message carries the SQL text so the failing query can be identified;
                        // a row holding 7 skips this and returns 7.
                        if (n == null) {
                            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
                        }
                    } catch (Exception e) {
                        if (childSpan != null) {
                            childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan.setThrowable(e);
                        }

                        // The inner catch only records the failure on the span; the outer catch
                        // closes the cursor and finishes the span for any Throwable, including
                        // this rethrow.
                        throw e;
                    }
                } catch (Throwable t) {
                    cursor.close();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                    throw t;
                }
                // on success the span is finished with its status in one call
                cursor.close();
                if (childSpan != null) {
                    childSpan.finish(SpanStatus.OK);
                }
                // The statement is not released on this path; kind 4 relies on finalize() for
                // that.
                return n;
            }
            // Used for every kind other than 4, including any kind outside 0 to 4 routed here by
            // call().
            default: {
                final RoomSQLiteQuery statement2 = this.statement;

                final ISpan parentSpan2 = Sentry.getSpan();
                final ISpan childSpan2ForCount;
                if (parentSpan2 != null) {
                    childSpan2ForCount = parentSpan2.startChild("db", "yoga.face.fitness.db.yoga.dao.YogaDao");
                } else {
                    childSpan2ForCount = null;
                }

                final WorkoutDaoImpl database = this.database;
                final Cursor cursor = DBUtil.query((RoomDatabase)database.db, statement2, false, null);
                // Starts at 0 so an empty result returns 0 instead of failing, for example no rows
                // gives 0 and a first row holding 12 gives 12.
                Integer ret = 0;
                try {
                    try {
                        if (cursor.moveToFirst()) {
                           ret = cursor.getInt(0);
                        }
                    } catch (Exception e2) {
                        if (childSpan2ForCount != null) {
                            childSpan2ForCount.setStatus(SpanStatus.INTERNAL_ERROR);
                            childSpan2ForCount.setThrowable(e2);
                        }
                        throw e2;
                    }
                } catch (Throwable t) {
                    cursor.close();
                    if (childSpan2ForCount != null) {
                        childSpan2ForCount.finish();
                    }
                    // Unlike kind 4, this path releases the statement on both the failure and
                    // success paths, so finalize() falls through to the default for these kinds.
                    statement2.release();
                    throw t;
                }
                cursor.close();
                if (childSpan2ForCount != null) {
                    childSpan2ForCount.finish(SpanStatus.OK);
                }
                // Released after the cursor is closed and the span finished, matching the failure
                // path's order.
                statement2.release();
                return ret;
            }
        }
    }

    /**
     * Maps every row of the cursor into a list inside a transaction, as YogaEntity for kind 0 or
     * as YogaWorkout for all other kinds, and never releases the statement.
     */
    public final ArrayList queryList() {
        switch (this.queryKind) {
            // Same columns as the single-entity path of call(), but every row is mapped instead of
            // only the first.
            case 0: {
                RoomSQLiteQuery statement = this.statement;
                final ISpan parentSpan = Sentry.getSpan();
                final ISpan childSpan;
                if (parentSpan != null) {
                    childSpan = parentSpan.startChild("db", "yoga.face.fitness.db.yoga.dao.YogaDao");
                } else {
                    childSpan = null;
                }
                final WorkoutDaoImpl database = this.database;
                ((RoomDatabase)database.db).beginTransaction();
                ArrayList<YogaEntity> list;
                try {
                    final Cursor cursor = DBUtil.query((RoomDatabase)database.db, statement, false, null);
                    try {
                        final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
                        final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "preview_url");
                        final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "timing");
                        final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "t_id");
                        final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                        final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "additional_info");
                        final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "language");
                        final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "parent_id");
                        // Sized to the row count so the list need not grow while rows are added.
                        list = new ArrayList<>(cursor.getCount());
                        // A fresh cursor sits before the first row, so moveToNext() visits every
                        // row from the first; an empty result yields an empty list, not null.
                        while (cursor.moveToNext()) {
                            final long long2 = cursor.getLong(columnIndexOrThrow);
                            final String string = cursor.getString(columnIndexOrThrow2);
                            final String string2 = cursor.getString(columnIndexOrThrow3);
                            final boolean b = cursor.getInt(columnIndexOrThrow4) != 0;
                            final YogaExerciseEntity yogaExerciseEntity = new YogaExerciseEntity(long2, string, string2, b);
                            final long long3 = cursor.getLong(columnIndexOrThrow5);
                            final String string3 = cursor.getString(columnIndexOrThrow6);
                            final String string4 = cursor.getString(columnIndexOrThrow7);
                            final String string5 = cursor.getString(columnIndexOrThrow8);
                            final String string6 = cursor.getString(columnIndexOrThrow9);
                            final long long8 = cursor.getLong(columnIndexOrThrow10);
                            final YogaTranslationEntity yogaTranslationEntity = new YogaTranslationEntity(long3, string3, string4, string5, string6, long8);
                            list.add(new YogaEntity(yogaExerciseEntity, yogaTranslationEntity));
                        }
                        ((RoomDatabase)database.db).setTransactionSuccessful();
                        if (childSpan != null) {
                            childSpan.setStatus(SpanStatus.OK);
                        }
                    } finally {
                        // The cursor is closed here while the transaction is still open;
                        // endTransaction() follows in the outer finally.
                        cursor.close();
                    }
                } catch (Exception e) {
                    if (childSpan != null) {
                        childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
                        childSpan.setThrowable(e);
                    }
                    throw e;
                } finally {
                    ((RoomDatabase)database.db).endTransaction();
                    if (childSpan != null) {
                        childSpan.finish();
                    }
                }
                // The statement is still unreleased here; finalize() releases it for kind 0.
                return list;
            }
            // Kind 1 and anything else reaching this method, such as kind 3 from call(), expect a
            // joined result holding workout, exercise and translation columns.
            case 1:
            default: {
                final RoomSQLiteQuery statement2 = this.statement;

                final ISpan parentSpan2 = Sentry.getSpan();
                final ISpan childSpan2;
                if (parentSpan2 != null) {
                    childSpan2 = parentSpan2.startChild("db", "yoga.face.fitness.db.yoga.dao.YogaDao");
                } else {
                    childSpan2 = null;
                }
                // The transaction wraps the query so the joined rows are read together; it commits
                // only once all of them are mapped.
                final WorkoutDaoImpl database2 = this.database;
                ((RoomDatabase)database2.db).beginTransaction();

                try {
                    final Cursor cursor2 = DBUtil.query((RoomDatabase)database2.db, statement2, false, null);
                    try {
                        // All sixteen column indexes are resolved before the loop, so a missing
                        // column fails before any row is mapped and the transaction is rolled
                        // back.
                        int wIdColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "w_id");
                        int dayColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "day");
                        int exerciseIdColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "exercise_id");
                        int sequenceColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "sequence");
                        int repeatingColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "repeating");
                        int programColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "program");

                        int idColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                        int videoUrlColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "video_url");
                        int previewUrlColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "preview_url");
                        int timingColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "timing");

                        int tIdColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "t_id");
                        int titleColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                        int descriptionColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "description");
                        int additionalInfoColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "additional_info");
                        int languageColIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "language");
                        int parentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "parent_id");

                        // Sized to the row count so adding each workout does not grow the list.
                        final ArrayList<YogaWorkout> workouts = new ArrayList<YogaWorkout>(cursor2.getCount());

                        while (cursor2.moveToNext()) {
                            final long yowId = cursor2.getLong(wIdColIndex);
                            final int day = cursor2.getInt(dayColIndex);
                            final int exerciseId = cursor2.getInt(exerciseIdColIndex);
                            final int sequence = cursor2.getInt(sequenceColIndex);
                            final int repeating = cursor2.getInt(repeatingColIndex);
                            final long programId = cursor2.getLong(programColIndex);
                            // The workout part keeps its own identifier from w_id, separate from
                            // the exercise id read next from the id column.
                            final YogaWorkoutEntity yogaWorkoutEntity = new YogaWorkoutEntity(yowId, day, exerciseId, sequence, repeating, programId);

                            //exercise
                            final long eId = cursor2.getLong(idColIndex);
                            final String videoUrl = cursor2.getString(videoUrlColIndex);
                            final String previewUrl = cursor2.getString(previewUrlColIndex);
                            // Same mapping as the other paths: a nonzero timing value becomes
                            // true.
                            final boolean usesTiming = cursor2.getInt(timingColIndex) != 0;
                            final YogaExerciseEntity exercise = new YogaExerciseEntity(eId, videoUrl, previewUrl, usesTiming);
                            // translation
                            final long tId = cursor2.getLong(tIdColIndex);
                            final String title = cursor2.getString(titleColIndex);
                            final String description = cursor2.getString(descriptionColIndex);
                            final String additionalInfo = cursor2.getString(additionalInfoColIndex);
                            final String language = cursor2.getString(languageColIndex);
                            final long parent_id = cursor2.getLong(parentIdIndex);
                            final YogaTranslationEntity translation = new YogaTranslationEntity(tId, title, description, additionalInfo, language, parent_id);

                            // Each row yields one YogaWorkout combining the workout entry with its
                            // exercise and translation, so repeated exercises appear once per row.
                            workouts.add(new YogaWorkout(yogaWorkoutEntity, exercise, translation));
                        }

                        ((RoomDatabase)database2.db).setTransactionSuccessful();
                        if (childSpan2 != null) {
                            childSpan2.setStatus(SpanStatus.OK);
                        }

                        // Returning inside the try still runs the inner finally to close the
                        // cursor and the outer finally to end the transaction and finish the span.
                        return workouts;
                    } finally {
                        // Runs on success and failure alike, before the outer catch or finally
                        // sees the result.
                        cursor2.close();
                    }
                } catch (Exception e2) {
                    if (childSpan2 != null) {
                        childSpan2.setStatus(SpanStatus.INTERNAL_ERROR);
                        childSpan2.setThrowable(e2);
                    }

                    throw e2;
                } finally {
                    ((RoomDatabase)database2.db).endTransaction();
                    if (childSpan2 != null) {
                        childSpan2.finish();
                    }
                }
            }
        }
    }

    // releases the query for the kinds that do not release it after running
    @Override
    public final void finalize() throws Throwable {
        // Kinds 0, 1, 3 and 4 release here because their query paths leave the statement open
        // after running.
        switch (this.queryKind) {
            case 0: {
                this.statement.release();
                return;
            }
            case 1: {
                this.statement.release();
                return;
            }
            case 3: {
                this.statement.release();
                return;
            }
            case 4: {
                this.statement.release();
                return;
            }
            // Kind 2 and every kind above 4 already release the statement after running, so only
            // the superclass finalizer runs for them.
            default: {
                super.finalize();
            }
        }
    }
}
