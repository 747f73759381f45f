/*
 * A Room result that flattens an exercise row and its translation row into one object, exposing
 * the exercise's URLs.
 */
package yoga.face.fitness.db.yoga.entities

import androidx.room.Embedded

data class YogaEntity(
    @Embedded
    val yogaExerciseEntity: YogaExerciseEntity,
    @Embedded
    val translations: YogaTranslationEntity
) {
    val imageUrl: String get() = yogaExerciseEntity.previewUrl
    fun videoUri(): String = yogaExerciseEntity.videoUrl
    /**
     * False for every instance.
     */
    val isS3: Boolean get() = false
}
