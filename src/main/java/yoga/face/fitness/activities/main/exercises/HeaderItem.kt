/*
 * List item carrying the header's count text, compared by value when diffing.
 */
package yoga.face.fitness.activities.main.exercises

data class HeaderItem(val count: String) : ExerciseListItem() {
    override fun toString(): String = "HeaderView(count=$count)"
}
