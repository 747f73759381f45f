/*
 * Defines and checks the on-disk schema, version 6, of the yoga database. It has five tables:
 * exercises, their per-language translations, workouts, programs and program translations, linked
 * by foreign keys and guarded by unique indexes. Room calls createAllTables and then onCreate for
 * a new file, onOpen on every open, dropAllTables on destructive migration, and onValidateSchema
 * after migrations. Each hook forwards to the callbacks registered on the YogaDatabase_Impl it
 * holds, after its own SQL runs. A table change means editing the DDL and its validation block
 * together.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import yoga.face.fitness.db.yoga.YogaDatabase_Impl;

public final class YogaDatabaseSchemaDelegate extends Delegate {
    /**
     * Generated Room database whose mCallbacks list and mDatabase field the hooks below read and
     * set.
     */
    public final YogaDatabase_Impl database;

    public YogaDatabaseSchemaDelegate(YogaDatabase_Impl database2) {
        // Schema version 6; Room compares it with the version stored in the file to decide whether
        // migrations must run.
        super(6);
        database = database2;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Ids autoincrement. The unique index below rejects a second row with the same video_url
        // and preview_url pair, so re-inserting an identical exercise fails with a constraint
        // error unless the insert names a conflict strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `video_url` TEXT NOT NULL, `preview_url` TEXT NOT NULL, `timing` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_table_video_url_preview_url` ON `exercise_table` (`video_url`, `preview_url`)");
        // Deleting or re-keying an exercise cascades to its translations; the unique index on
        // parent_id and language allows one translation per exercise per language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `exercise_translation_table` (`t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `additional_info` TEXT NOT NULL, `language` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, FOREIGN KEY(`parent_id`) REFERENCES `exercise_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_exercise_translation_table_parent_id_language` ON `exercise_translation_table` (`parent_id`, `language`)");
        // workout_table refers to program_table before that table exists, which SQLite allows
        // because foreign-key parents are resolved when rows change, not at CREATE time. The
        // unique index allows one row per day, sequence and program, so two exercises at sequence
        // 2 of day 1 in one program conflict.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_table` (`w_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `exercise_id` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `repeating` INTEGER NOT NULL, `program` INTEGER NOT NULL, FOREIGN KEY(`exercise_id`) REFERENCES `exercise_table`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`program`) REFERENCES `program_table`(`p_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_workout_table_day_sequence_program` ON `workout_table` (`day`, `sequence`, `program`)");
        // Program names are unique; deleting a program cascades to its workouts and translations,
        // while changing a referenced p_id is NO ACTION.
        db.execSQL("CREATE TABLE IF NOT EXISTS `program_table` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_name` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_program_table_program_name` ON `program_table` (`program_name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `program_translation_table` (`pt_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_lang` TEXT NOT NULL, `translated_name` TEXT NOT NULL, `program_details` TEXT NOT NULL, `program_id` INTEGER NOT NULL, FOREIGN KEY(`program_id`) REFERENCES `program_table`(`p_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_program_translation_table_program_lang_translated_name_program_id` ON `program_translation_table` (`program_lang`, `translated_name`, `program_id`)");
        // Room's bookkeeping table. Its single row, written with INSERT OR REPLACE so a rerun
        // overwrites rather than fails, stores the schema identity hash. Room checks that hash on
        // open to catch a schema changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a2520be17458af2d379ba7c2c4e7ed97')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is left in place; only the five data tables are dropped.
        db.execSQL("DROP TABLE IF EXISTS `exercise_table`");
        db.execSQL("DROP TABLE IF EXISTS `exercise_translation_table`");
        db.execSQL("DROP TABLE IF EXISTS `workout_table`");
        db.execSQL("DROP TABLE IF EXISTS `program_table`");
        db.execSQL("DROP TABLE IF EXISTS `program_translation_table`");
        // Callbacks hear of the destructive migration only after every table is gone; a null list
        // is skipped.
        List callbacks = database.mCallbacks;
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables, so callbacks see the full schema.
        List callbacks = database.mCallbacks;
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Stored first so the database object holds this connection before the tracker and
        // callbacks run.
        database.mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Room's invalidation tracker is set up before callbacks, so a callback that queries
        // already has change tracking active.
        database.internalInitInvalidationTracker(db);
        List callbacks = database.mCallbacks;
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's full-text-search sync triggers before migrations run, so they do not act
        // on tables being changed.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each table is checked in turn against TableInfo.read, and the first mismatch returns at
        // once with expected and found descriptions. Column arguments are name, type, not-null,
        // primary-key position (1 for the key, 0 otherwise), default and origin. For example, a
        // migration that left timing nullable reads back not-null false and fails here.
        HashMap hashMap = new HashMap(4);
        hashMap.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap.put("video_url", new Column("video_url", "TEXT", true, 0, null, 1));
        hashMap.put("preview_url", new Column("preview_url", "TEXT", true, 0, null, 1));
        hashMap.put("timing", new Column("timing", "INTEGER", true, 0, null, 1));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        // Index arguments are name, unique flag, columns and sort orders; they must mirror the
        // CREATE UNIQUE INDEX above, including column order.
        hashSet2.add(new Index("index_exercise_table_video_url_preview_url", true, Arrays.asList("video_url", "preview_url"), Arrays.asList("ASC", "ASC")));
        TableInfo tableInfo = new TableInfo("exercise_table", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(db, "exercise_table");
        if (!tableInfo.equals(read)) {
            // The message names the entity class, so a mismatch can be traced to the model that
            // declared the table.
            return new ValidationResult(false, "exercise_table(yoga.face.fitness.db.yoga.entities.YogaExerciseEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("t_id", new Column("t_id", "INTEGER", true, 1, null, 1));
        hashMap2.put("title", new Column("title", "TEXT", true, 0, null, 1));
        hashMap2.put("description", new Column("description", "TEXT", true, 0, null, 1));
        hashMap2.put("additional_info", new Column("additional_info", "TEXT", true, 0, null, 1));
        hashMap2.put("language", new Column("language", "TEXT", true, 0, null, 1));
        hashMap2.put("parent_id", new Column("parent_id", "INTEGER", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(1);
        // ForeignKey arguments are parent table, on-delete action, on-update action, child columns
        // and parent columns.
        hashSet3.add(new ForeignKey("exercise_table", "CASCADE", "CASCADE", Arrays.asList("parent_id"), Arrays.asList("id")));
        HashSet hashSet4 = new HashSet(1);
        hashSet4.add(new Index("index_exercise_translation_table_parent_id_language", true, Arrays.asList("parent_id", "language"), Arrays.asList("ASC", "ASC")));
        TableInfo tableInfo2 = new TableInfo("exercise_translation_table", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(db, "exercise_translation_table");
        if (!tableInfo2.equals(read2)) {
            return new ValidationResult(false, "exercise_translation_table(yoga.face.fitness.db.yoga.entities.YogaTranslationEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }
        HashMap hashMap3 = new HashMap(6);
        hashMap3.put("w_id", new Column("w_id", "INTEGER", true, 1, null, 1));
        hashMap3.put("day", new Column("day", "INTEGER", true, 0, null, 1));
        hashMap3.put("exercise_id", new Column("exercise_id", "INTEGER", true, 0, null, 1));
        hashMap3.put("sequence", new Column("sequence", "INTEGER", true, 0, null, 1));
        hashMap3.put("repeating", new Column("repeating", "INTEGER", true, 0, null, 1));
        hashMap3.put("program", new Column("program", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(2);
        hashSet5.add(new ForeignKey("exercise_table", "CASCADE", "CASCADE", Arrays.asList("exercise_id"), Arrays.asList("id")));
        // Read as ON DELETE CASCADE and ON UPDATE NO ACTION, matching the program clause in the
        // DDL; swapping the two strings would make validation fail.
        hashSet5.add(new ForeignKey("program_table", "CASCADE", "NO ACTION", Arrays.asList("program"), Arrays.asList("p_id")));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new Index("index_workout_table_day_sequence_program", true, Arrays.asList("day", "sequence", "program"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo tableInfo3 = new TableInfo("workout_table", hashMap3, hashSet5, hashSet6);
        TableInfo read3 = TableInfo.read(db, "workout_table");
        if (!tableInfo3.equals(read3)) {
            return new ValidationResult(false, "workout_table(yoga.face.fitness.db.yoga.entities.YogaWorkoutEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }
        HashMap hashMap4 = new HashMap(2);
        hashMap4.put("p_id", new Column("p_id", "INTEGER", true, 1, null, 1));
        hashMap4.put("program_name", new Column("program_name", "TEXT", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(0);
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new Index("index_program_table_program_name", true, Arrays.asList("program_name"), Arrays.asList("ASC")));
        TableInfo tableInfo4 = new TableInfo("program_table", hashMap4, hashSet7, hashSet8);
        TableInfo read4 = TableInfo.read(db, "program_table");
        if (!tableInfo4.equals(read4)) {
            return new ValidationResult(false, "program_table(yoga.face.fitness.db.yoga.entities.YogaProgramEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
        }
        HashMap hashMap5 = new HashMap(5);
        hashMap5.put("pt_id", new Column("pt_id", "INTEGER", true, 1, null, 1));
        hashMap5.put("program_lang", new Column("program_lang", "TEXT", true, 0, null, 1));
        hashMap5.put("translated_name", new Column("translated_name", "TEXT", true, 0, null, 1));
        hashMap5.put("program_details", new Column("program_details", "TEXT", true, 0, null, 1));
        hashMap5.put("program_id", new Column("program_id", "INTEGER", true, 0, null, 1));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new ForeignKey("program_table", "CASCADE", "NO ACTION", Arrays.asList("program_id"), Arrays.asList("p_id")));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new Index("index_program_translation_table_program_lang_translated_name_program_id", true, Arrays.asList("program_lang", "translated_name", "program_id"), Arrays.asList("ASC", "ASC", "ASC")));
        TableInfo tableInfo5 = new TableInfo("program_translation_table", hashMap5, hashSet9, hashSet10);
        TableInfo read5 = TableInfo.read(db, "program_translation_table");
        if (!tableInfo5.equals(read5)) {
            return new ValidationResult(false, "program_translation_table(yoga.face.fitness.db.yoga.entities.YogaProgramTranslationEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
        }
        // Reached only when all five tables match; the null message marks success.
        return new ValidationResult(true, null);
    }
}
