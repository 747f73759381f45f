/*
 * Holds the result of one Room query row, with a workout, its exercise and a translation embedded
 * side by side. The t_id and w_id column names keep their keys apart from the exercise's id
 * column.
 */
package yoga.face.fitness.db.yoga.entities

import androidx.room.Embedded

data class YogaWorkout(
        @Embedded
        val workout: YogaWorkoutEntity,
        @Embedded
        val exercise: YogaExerciseEntity,
        @Embedded
        val translations: YogaTranslationEntity
){
    val imageUrl : String
         get() {
             return exercise.previewUrl
         }
    val isS3 : Boolean
        get() {
            // Always false, since image and video links come straight from the exercise's URLs.
            return  false
        }
    fun videoUri(): String {
        return  exercise.videoUrl
    }


}
