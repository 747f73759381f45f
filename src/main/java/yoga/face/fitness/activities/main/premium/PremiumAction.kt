package yoga.face.fitness.activities.main.premium

/**
 * Base of the premium actions (ProgramClicked) that a PremiumClickListener receives.
 */
abstract class PremiumAction : PremiumEvent()
