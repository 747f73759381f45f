/*
 * Declares a Room database with a single entity table and ByteCodec registered for column
 * conversion; PersonalDao is its only access point.
 */
package yoga.face.fitness.db.personal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.database.DateConverter as ByteCodec
import personaldao.PersonalDao
import yoga.completion.CompletedEntity as PersonalEntity

@Database(entities = [PersonalEntity::class], version = 1)
@TypeConverters(ByteCodec::class)
internal abstract class PersonalDatabase : RoomDatabase() {
    internal abstract val personalDao: PersonalDao
}
