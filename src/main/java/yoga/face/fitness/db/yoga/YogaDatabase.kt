/*
 * Declares a Room database over five yoga tables, with ProgramTypeMapper registered for column
 * conversion. Access is split across three DAOs, which Room implements at build time.
 */
package yoga.face.fitness.db.yoga

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import yoga.db.YogaProgramTypeConverter as ProgramTypeMapper
import yoga.face.fitness.db.yoga.entities.YogaExerciseEntity
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity
import yoga.face.fitness.db.yoga.entities.YogaProgramTranslationEntity
import yoga.face.fitness.db.yoga.entities.YogaTranslationEntity
import yoga.face.fitness.db.yoga.entities.YogaWorkoutEntity
import app.db.YogaDao
import app.db.YogaWriter as YogaMutatingDao
import app.db.ProgramDao as YogaProgramDao

/**
 * Any schema change to these entities needs version raised above 6, because Room checks the stored
 * schema against this number when the database opens.
 */
@Database(
    entities = [YogaExerciseEntity::class, YogaTranslationEntity::class, YogaWorkoutEntity::class, YogaProgramEntity::class, YogaProgramTranslationEntity::class],
    version = 6
)
@TypeConverters(ProgramTypeMapper::class)
internal abstract class YogaDatabase : RoomDatabase() {
    internal abstract val yogaDao: YogaDao
    internal abstract val yogaMutatingDao: YogaMutatingDao
    internal abstract val yogaProgramDao: YogaProgramDao
}
