/*
 * A Room table of per-language names and details for programs, each row linked by program_id to a
 * program row's p_id. The foreign key deletes a program's translations when the program is
 * deleted, while NO_ACTION applies to key updates.
 */
package yoga.face.fitness.db.yoga.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "program_translation_table",
    foreignKeys = [
        ForeignKey(
            entity = YogaProgramEntity::class,
            parentColumns = ["p_id"],
            childColumns = ["program_id"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.NO_ACTION,
        )],
    indices = [Index(
        value = ["program_lang", "translated_name", "program_id"],
        unique = true
    )]
)
data class YogaProgramTranslationEntity constructor(
    @ColumnInfo(name = "pt_id")
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "program_lang", index = false) val lang: String,
    @ColumnInfo(name = "translated_name", index = false) val name: String,
    @ColumnInfo(name = "program_details") val details: String,
    @ColumnInfo(name = "program_id", index = false) val programId: Long
) {

}
