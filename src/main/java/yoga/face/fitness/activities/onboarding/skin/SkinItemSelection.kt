/*
 * Pairs a skin type with whether its row appears selected.
 */
package yoga.face.fitness.activities.onboarding.skin

class SkinItemSelection(
    val item: SkinType, val selected: Boolean
)
