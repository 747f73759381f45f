/*
 * Room open-helper delegate for a database holding one table of completed entries. Room calls
 * createAllTables on a fresh database, dropAllTables for destructive migration, onPreMigrate
 * before migrating, onValidateSchema to compare the live table with the expected layout, and
 * onOpen once the database is open. The create, open and destructive-drop hooks forward to the
 * callbacks registered on the database.
 */
package app.db.migration;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import yoga.face.fitness.db.personal.PersonalDatabase_Impl;

public final class PersonalDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final PersonalDatabase_Impl database;

    public PersonalDatabaseOpenHelperDelegate(PersonalDatabase_Impl personalDatabase_Impl) {
        // The value passed up is the schema version this delegate describes.
        super(1);
        this.database = personalDatabase_Impl;
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing;
        // id is the autoincrement primary key, and the other three columns are required integers.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `YogaCompletedEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `date` INTEGER NOT NULL, `program_id` INTEGER NOT NULL)");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash that Room compares on later opens to detect a changed
        // schema; INSERT OR REPLACE keeps a single row for it.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd52c3828f455a6443bfb2c11a93a64a3')");
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `YogaCompletedEntity`");
        // mCallbacks may be null when no callbacks were added, which is why each of these loops is
        // guarded.
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List list = this.database.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        PersonalDatabase_Impl personalDatabase_Impl = this.database;
        // The database reference and invalidation tracker are set before the callbacks run, so the
        // callbacks already see an initialized database.
        personalDatabase_Impl.mDatabase = supportSQLiteDatabase;
        personalDatabase_Impl.internalInitInvalidationTracker(supportSQLiteDatabase);
        List list = personalDatabase_Impl.mCallbacks;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes full-text-search sync triggers before the migration runs.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override // androidx.room.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        HashMap map = new HashMap(4);
        // Each Column gives name, type, not-null flag, primary-key position (1 for id, 0 for the
        // others) and no default value.
        map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, 1));
        map.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        map.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, 1));
        // The expected table declares no foreign keys and no indices.
        HashSet foreignKeys = new HashSet(0);
        HashSet indices = new HashSet(0);
        TableInfo tableInfo = new TableInfo("YogaCompletedEntity", map, foreignKeys, indices);
        TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "YogaCompletedEntity");
        // Validation passes only when the table read from disk equals the expected description;
        // otherwise the message shows both the expected and the found layout.
        if (tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "YogaCompletedEntity(yoga.face.fitness.db.personal.entities.YogaCompletedEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
    }
}
