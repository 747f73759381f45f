/*
 * Builds one Room database and exposes the app's DAO and repository objects over it. The seed
 * callback runs only when Room creates the file, so an existing database is never seeded again.
 * writeSeed turns the seed JSON into rows in the exercise, program and workout tables and their
 * translation tables. Each data source call wraps the same DAO in a new repository.
 */
package yoga.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import analytics.AppConfig
import app.data.ProgramDataSource
import app.db.ProgramDao
import app.db.ProgramDaoImpl
import app.db.WorkoutDaoImpl
import app.db.YogaDao
import app.repo.ProgramRepositoryImpl
import app.repo.WorkoutRepositoryImpl
import app.yoga.data.YogaDataSource
import org.json.JSONObject
import yoga.face.fitness.db.yoga.YogaDatabase

/**
 * Owns the app's yoga database (programs, their days, exercises and their texts). The file is
 * created on first use and filled from the seed in assets ([SEED_ASSET]); the exercise previews are
 * stored under the content address of that moment (AppConfig.contentUrl()).
 */
class YogaDatabaseHolder(context: Context) {
    /**
     * Prefers the application context, so the long-lived database does not hold on to an activity
     * that was passed in.
     */
    private val appContext: Context = context.applicationContext ?: context

    /**
     * build does not open the file. SeedCallback.onCreate runs on the first database access, not
     * here.
     */
    internal val database: YogaDatabase = Room
        .databaseBuilder(appContext, YogaDatabase::class.java, DATABASE_NAME)
        .addCallback(SeedCallback(appContext))
        .build()

    /** The exercise and workout queries (the app's own DAO implementation). */
    val yogaDao: YogaDao = WorkoutDaoImpl(database)

    /** The program queries (the app's own DAO implementation). */
    val programDao: ProgramDao = ProgramDaoImpl(database)

    /**
     * Each call makes a new repository, and all of them share yogaDao.
     */
    fun yogaDataSource(): YogaDataSource = WorkoutRepositoryImpl(yogaDao)

    fun programDataSource(): ProgramDataSource = ProgramRepositoryImpl(programDao)

    /**
     * Writes the seed into a newly created database. Each text goes in once per language listed in
     * the seed.
     */
    internal class SeedCallback(private val context: Context) : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // The whole asset is read into memory, and use closes the reader even if reading
            // fails.
            val json = context.assets.open(SEED_ASSET).bufferedReader().use { it.readText() }
            // A missing key or malformed JSON throws JSONException out of onCreate, so the first
            // database access fails.
            writeSeed(db, JSONObject(json))
        }
    }

    companion object {
        const val DATABASE_NAME = "yoga-database"
        const val SEED_ASSET = "yoga_seed.json"

        /**
         * Runs during creation, so the tables already exist. With CONFLICT_ABORT, a row that
         * breaks a table constraint fails its insert instead of replacing an existing row.
         */
        internal fun writeSeed(db: SupportSQLiteDatabase, seed: JSONObject) {
            val languages = seed.getJSONArray("languages")
            val exercises = seed.getJSONArray("exercises")
            for (i in 0 until exercises.length()) {
                val exercise = exercises.getJSONObject(i)
                val id = exercise.getLong("id")
                db.insert("exercise_table", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                    put("id", id)
                    put("video_url", exercise.getString("video"))
                    // The two strings are joined with no separator added, so any slash between
                    // them must come from one of them.
                    put("preview_url", AppConfig.contentUrl() + exercise.getString("preview"))
                    // Stored as 1 or 0, because SQLite has no boolean type.
                    put("timing", if (exercise.getBoolean("timing")) 1 else 0)
                })
                // Example: 3 languages and 10 exercises give 30 translation rows. Each exercise's
                // three rows carry the same text and differ only in the language column.
                for (l in 0 until languages.length()) {
                    db.insert("exercise_translation_table", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                        put("title", exercise.getString("title"))
                        put("description", exercise.getString("description"))
                        put("additional_info", exercise.getString("additional_info"))
                        put("language", languages.getString(l))
                        put("parent_id", id)
                    })
                }
            }
            val programs = seed.getJSONArray("programs")
            for (i in 0 until programs.length()) {
                val program = programs.getJSONObject(i)
                val id = program.getLong("id")
                db.insert("program_table", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                    put("p_id", id)
                    put("program_name", program.getString("type"))
                })
                for (l in 0 until languages.length()) {
                    db.insert("program_translation_table", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                        put("program_lang", languages.getString(l))
                        put("translated_name", program.getString("name"))
                        put("program_details", program.getString("details"))
                        put("program_id", id)
                    })
                }
                // days[d] lists the day's exercises in order, each as [exercise id, repeating].
                val days = program.getJSONArray("days")
                // day is the zero-based index in days and sequence the zero-based position within
                // the day, so the order comes from the seed's arrays. For example, days
                // [[[5,3],[7,1]]] gives (day 0, exercise 5, sequence 0, repeating 3) and (day 0,
                // exercise 7, sequence 1, repeating 1).
                for (day in 0 until days.length()) {
                    val steps = days.getJSONArray(day)
                    for (sequence in 0 until steps.length()) {
                        val step = steps.getJSONArray(sequence)
                        db.insert("workout_table", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                            put("day", day)
                            put("exercise_id", step.getLong(0))
                            put("sequence", sequence)
                            put("repeating", step.getInt(1))
                            put("program", id)
                        })
                    }
                }
            }
        }
    }
}
