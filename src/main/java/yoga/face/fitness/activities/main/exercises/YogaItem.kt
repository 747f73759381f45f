/*
 * Wraps one yoga entity as a list row; diffing compares these rows by exercise id.
 */
package yoga.face.fitness.activities.main.exercises

import yoga.face.fitness.db.yoga.entities.YogaEntity

data class YogaItem(val item: YogaEntity) : ExerciseListItem() {
    override fun toString(): String = "YogaView(item=$item)"
}
