package yoga.face.fitness.db.yoga.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique pair means the same video and preview URLs can be stored only once; a duplicate
 * insert conflicts.
 */
@Entity(
    tableName = "exercise_table",
    indices = [Index(value = ["video_url", "preview_url"], unique = true)]

)
data class YogaExerciseEntity constructor(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "video_url", index = false) val videoUrl: String,
    @ColumnInfo(name = "preview_url", index = false) val previewUrl: String,
    val timing: Boolean = false
) {

}
