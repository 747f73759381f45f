package yoga.face.fitness.db.yoga.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Unique name: each program type is stored at most once.
 */
@Entity(
    tableName = "program_table",
    indices = [Index(value = ["program_name"], unique = true)]
)
data class YogaProgramEntity(
    @ColumnInfo(name = "p_id")
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "program_name", index = false) val programType: YogaProgramType,
) {

}
