/*
 * Pairs one SkinType with whether it is chosen; both values stay fixed after construction.
 */
package yoga.face.fitness.activities.onboarding.facetype

class SkinTypeSelection(
    val item: SkinType,
    val selected: Boolean
)
