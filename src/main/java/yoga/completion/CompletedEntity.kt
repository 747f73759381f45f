package yoga.completion

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One completed program day: day is the index of the day that was finished, date when.
 * An id of 0 lets the database assign one.
 */
@Entity(tableName = "YogaCompletedEntity")
data class CompletedEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val completedId: Long,
    val day: Int,
    val date: Date,
    @ColumnInfo(name = "program_id") val programId: Long
)
