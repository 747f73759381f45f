/*
 * A Room query result that pairs a program row with one of its translation rows.
 */
package yoga.face.fitness.db.yoga.entities

import androidx.room.Embedded

data class YogaProgram(
    @Embedded val program: YogaProgramEntity,
    @Embedded val translation: YogaProgramTranslationEntity
)
