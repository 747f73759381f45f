/*
 * Holds the state of one rest step: the next position, the workout, its repeats, and its timing.
 */
package app.executing.coroutines

import yoga.face.fitness.db.yoga.entities.YogaWorkout

data class ExecutorRest(
	val nextPosition: Int,
	val dto: YogaWorkout,
	val repeatFormatted: String,
	val repeats: Int,
	val isTiming: Boolean = true,
	val time: Int,
	override val set: Int = 0
) : Exercise()
