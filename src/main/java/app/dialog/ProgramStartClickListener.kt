/*
 * A dialog button listener that starts the workout executor for the stored program from the
 * opener's context.
 */
package app.dialog

import android.content.DialogInterface
import app.executing.coroutines.ExecutorIntents
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity

class ProgramStartClickListener(
	private val owner: ProgramOpener,
	private val program: YogaProgramEntity
) : DialogInterface.OnClickListener {
	
	override fun onClick(dialog: DialogInterface?, which: Int) {
		owner.context.let {
			// Level is always 0, and program.id is narrowed with toInt().
			it.startActivity(ExecutorIntents.createIntent(it, 0, program.id.toInt()))
		}
	}
	
}
