/*
 * Defines a Room table that places exercises into the days of a program. Each row points to one
 * exercise and one program, and the unique (day, sequence, program) index allows only one row per
 * slot.
 */
package yoga.face.fitness.db.yoga.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "workout_table",
    indices = [Index("day", "sequence", "program", unique = true)],
    foreignKeys = [
        ForeignKey(
            entity = YogaExerciseEntity::class,
            parentColumns = ["id"],
            childColumns = ["exercise_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = YogaProgramEntity::class,
            parentColumns = ["p_id"],
            childColumns = ["program"],
            onDelete = ForeignKey.CASCADE
        ),
    ]
)
data class YogaWorkoutEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "w_id") val id: Long,
    val day: Int,
    @ColumnInfo(name = "exercise_id") val exerciseId: Int,
    val sequence: Int,
    val repeating: Int,
    val program: Long
)
