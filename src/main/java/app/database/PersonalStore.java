/*
 * Owns one Room database and hands out repositories over it. The constructor opens the database,
 * personalRepository wraps a fresh DAO and repository around it on each call, and close shuts it,
 * so repositories should not be used after close.
 */
package app.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

import app.database.dao.YogaCompletedDaoImpl;
import yoga.rx.impl.PersonalRxRepository;
import yoga.rx.base.PersonalRxSource;

import yoga.face.fitness.db.personal.PersonalDatabase;

public final class PersonalStore implements Closeable {
    public final Context context;
    public final PersonalDatabase database;

    public PersonalStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        RoomDatabase build = Room.databaseBuilder(context, PersonalDatabase.class, "personal-database").build();
        Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(con…tabase\")\n        .build()");
        this.database = (PersonalDatabase) build;
    }

    @Override
    public void close() {
        // Closing affects every repository this store has handed out, since they all share this
        // one database object.
        this.database.close();
    }

    public final PersonalRxSource personalRepository() {
        return new PersonalRxRepository(new YogaCompletedDaoImpl(this.database));
    }
}
