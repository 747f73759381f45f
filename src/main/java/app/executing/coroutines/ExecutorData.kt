/*
 * Holds the state of one exercise step: the program, day and exercise positions, the workout, its
 * repeat text and count, and its timing.
 */
package app.executing.coroutines

import yoga.face.fitness.db.yoga.entities.YogaWorkout

data class ExecutorData(
	val program: Int,
	val dayIndex: Int,
	val exercise: Int,
	val dto: YogaWorkout,
	val repeatFormatted: String,
	val repeats: Int,
	val isTiming: Boolean = true,
	val time: Int,
	override val set: Int = 0
) : Exercise()
