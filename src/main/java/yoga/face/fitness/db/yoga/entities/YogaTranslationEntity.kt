/*
 * Defines a Room table of per-language texts for exercises. The unique (parent_id, language) index
 * allows one row per exercise and language, and the foreign key passes deletes and id changes of
 * the exercise on to its rows.
 */
package yoga.face.fitness.db.yoga.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "exercise_translation_table",
    indices = [Index("parent_id", "language", unique = true)],
    foreignKeys = [ForeignKey(
        entity = YogaExerciseEntity::class,
        parentColumns = ["id"],
        childColumns = ["parent_id"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )]
)
data class YogaTranslationEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "t_id") val id: Long,
    val title: String,
    val description: String,
    @ColumnInfo(name = "additional_info") val additionalInfo: String,
    val language: String,
    @ColumnInfo(name = "parent_id") val parentId: Long
)
