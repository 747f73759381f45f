/*
 * Runs one of several background jobs, chosen by the integer kind given at construction, with
 * owner and argument cast to whatever that kind expects. Kinds 0 and 2 build Play Services tasks
 * through createTask: kind 0 deletes or sends cached crash reports depending on a boolean, and
 * kind 2 hands a session to SessionTaskRunner. Kind 1 sets a session id on a CrashController. Kind
 * 3 inserts a personal entity inside a Room transaction, and any other kind runs a yoga program
 * query; both are timed in a Sentry child span when a span is active. For kind 4, finalize
 * releases the query held in argument.
 */
package crashreport

import android.util.Log

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil

import analytics.FileSpec

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import io.sentry.ISpan
import io.sentry.Sentry
import io.sentry.SpanStatus
import io.sentry.l2_2

import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor

import o8.AppDatabase
import od.PersonalEntity
import x7.ReportSession
import z7.FileCleaner
import z7.FileUtils

import yoga.face.fitness.db.yoga.entities.YogaProgram
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity
import yoga.face.fitness.db.yoga.entities.YogaProgramTranslationEntity
import yoga.face.fitness.db.yoga.entities.YogaProgramType

/** Callable whose work is selected by [kind]; [owner] and [argument] depend on that kind. */
class DispatchCallable(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val argument: Any?
) : Callable<Any?> {

    /**
     * Each branch casts owner and argument without checks, so a mismatched kind and payload fails
     * with ClassCastException when the job runs.
     */
    @Throws(Exception::class) override fun call(): Any? {
        when (kind) {
            0 -> {
                return createTask()
            }
            1 -> {
                // Kind 1 is the only branch whose result is null.
                CrashController.setSessionId(
                    this.owner as CrashController,
                    this.argument as String
                )
                return null
            }
            // Kind 2 reaches the else branch of createTask, not the crash-report branch that kind
            // 0 takes.
            2 -> {
                return createTask()
            }
            3 -> {
                var span: ISpan? = null
                // A child span is opened only under an already active span; with none, span stays
                // null and the safe calls below do nothing.
                val transaction = Sentry.getSpan()
                if (transaction != null) {
                    span = transaction.startChild(
                        "db",
                        "yoga.face.fitness.db.personal.dao.PersonalRxDao"
                    )
                }
                // The insert is wrapped in a transaction, so if it throws, endTransaction runs
                // without setTransactionSuccessful and the insert is rolled back.
                val dao = this.owner as AppDatabase
                (dao.database as RoomDatabase).beginTransaction()
                try {
                    val result = (dao.insertionAdapter as EntityInsertionAdapter<PersonalEntity>)
                        .insertAndReturnId(this.argument as PersonalEntity)
                    (dao.database as RoomDatabase).setTransactionSuccessful()
                    span?.setStatus(SpanStatus.OK)
                    // The returned value is the row id from insertAndReturnId, as a Long.
                    return result
                } catch (error: Exception) {
                    // The failure is recorded on the span and then rethrown, so callers still see
                    // the original exception.
                    span?.setStatus(SpanStatus.INTERNAL_ERROR)
                    span?.setThrowable(error)
                    throw error
                } finally {
                    (dao.database as RoomDatabase).endTransaction()
                    // The span is finished on both success and failure, after the transaction has
                    // ended.
                    span?.finish()
                }
            }
            else -> {
                var collected: ISpan? = null
                val transaction = Sentry.getSpan()
                if (transaction != null) {
                    collected = transaction.startChild(
                        "db",
                        "yoga.face.fitness.db.yoga.dao.YogaProgramDao"
                    )
                }
                // Any kind above 3 runs this query, but only kind 4 releases it in finalize.
                val cursor = DBUtil.query(
                    (this.owner as l2_2).d as RoomDatabase,
                    this.argument as RoomSQLiteQuery,
                    false,
                    null
                )
                // The inner catch marks the span as failed for Exceptions only, while the outer
                // catch closes the cursor and finishes the span for every Throwable, including
                // Errors, before rethrowing.
                val items = try {
                    try {
                        // Each column must exist in the result, or getColumnIndexOrThrow fails
                        // before any row is read.
                        val programIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "p_id")
                        val programNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_name")
                        val translationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pt_id")
                        val programLangIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_lang")
                        val translatedNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translated_name")
                        val programDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_details")
                        val translationProgramIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "program_id")
                        val programs = ArrayList<YogaProgram>(cursor.count)
                        // Each row yields one YogaProgram that pairs a program entity with a
                        // single translation, so a program with two translation rows appears
                        // twice.
                        while (cursor.moveToNext()) {
                            val programId = cursor.getLong(programIdIndex)
                            var name: String? = null
                            if (!cursor.isNull(programNameIndex)) {
                                name = cursor.getString(programNameIndex)
                            }
                            // Map the stored name back to its enum constant
                            var type: YogaProgramType? = null
                            // This is a linear search: a name with no matching value, including a
                            // NULL column, leaves type null.
                            for (candidate in YogaProgramType.values()) {
                                if (candidate.value == name) {
                                    type = candidate
                                    break
                                }
                            }
                            // One unmatched row aborts the whole query, and no partial list is
                            // returned.
                            if (type == null) {
                                throw IllegalStateException("Expected NON-NULL 'yoga.face.fitness.db.yoga.entities.YogaProgramType', but it was NULL.")
                            }
                            programs.add(
                                YogaProgram(
                                    YogaProgramEntity(programId, type),
                                    YogaProgramTranslationEntity(
                                        cursor.getLong(translationIdIndex),
                                        cursor.getString(programLangIndex),
                                        cursor.getString(translatedNameIndex),
                                        cursor.getString(programDetailsIndex),
                                        cursor.getLong(translationProgramIdIndex)
                                    )
                                )
                            )
                        }
                        programs
                    } catch (error: Exception) {
                        collected?.setStatus(
                            SpanStatus.INTERNAL_ERROR
                        )
                        collected?.setThrowable(error)
                        throw error
                    }
                } catch (error: Throwable) {
                    cursor.close()
                    if (collected != null) {
                        collected.finish()
                    }
                    throw error
                }
                // On success the cursor is closed before the span is finished with an OK status.
                cursor.close()
                collected?.finish(SpanStatus.OK)
                return items
            }
        }
    }

    fun createTask(): Task<*> {
        when (kind) {
            0 -> {
                // The boolean argument picks the branch: false deletes the cached reports and true
                // sends them.
                val `in` = this.argument as Boolean
                if (!`in`) {
                    // Level 2 is Log.VERBOSE, so this message is written only when verbose logging
                    // is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null as Throwable?)
                    }
                    val controller = (this.owner as l2_2).e as CrashController
                    val crashFileFilter = CrashController.crashFileFilter
                    // Only files in filesDir that match crashFileFilter are deleted, and the
                    // result of each delete is ignored.
                    for (file in FileUtils.nonNull((controller.fileStore.filesDir as File).listFiles(crashFileFilter)) as List<File>) {
                        file.delete()
                    }
                    val fileUtils = controller.storage.paths.fileUtils
                    // Every entry in the session, reports and native directories is removed, with
                    // no filter applied.
                    FileCleaner.deleteAll(FileUtils.nonNull((fileUtils.sessionDir as File).listFiles()))
                    FileCleaner.deleteAll(FileUtils.nonNull((fileUtils.reportsDir as File).listFiles()))
                    FileCleaner.deleteAll(FileUtils.nonNull((fileUtils.nativeDir as File).listFiles()))
                    // trySetResult does not throw if the source was already completed, so repeated
                    // deletes are tolerated.
                    controller.completionSource.trySetResult(null)
                    // The returned task has already completed, because the deletion above runs
                    // synchronously on the calling thread.
                    return Tasks.forResult(null as Void?)
                } else {
                    // Level 3 is Log.DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null as Throwable?)
                    }
                    val controller = (this.owner as l2_2).e as CrashController
                    val dataCollector = controller.dataCollector
                    if (!`in`) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    // The send decision is released before the follow-up work is chained.
                    dataCollector.sendDecision.trySetResult(null)
                    val executor = controller.workers.executor as Executor
                    val task = (this.owner as l2_2).d as Task<Any?>
                    // The FileSpec continuation runs on the controller's executor only after the
                    // owner's task succeeds; a failed task skips it and passes the failure on.
                    return task.onSuccessTask(executor, FileSpec(this, executor, 23))
                }
            }
            else -> {
                // This branch is reached only through kind 2.
                return SessionTaskRunner.runTask(
                    this.owner as SessionTaskRunner,
                    this.argument as ReportSession
                )
            }
        }
    }

    @Throws(Throwable::class)
    fun finalize() {
        // The query is released here only when kind is 4; any other kind keeps nothing that needs
        // cleanup.
        when (kind) {
            4 -> {
                (this.argument as RoomSQLiteQuery).release()
                return
            }
            else -> {
                return
            }
        }
    }
}
