/*
 * Opens a program in a way that depends on the status passed in. A preloading status starts
 * PreloadingActivity with the program id and the status's day as extras. An error status shows a
 * dialog with texts from the locale view model, asking whether to start the program. Any other
 * status does nothing. The dialog's OK button gets a ProgramStartClickListener, which reads this
 * opener's context.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import status.ApplicationComponentImpl
import status.ErrorStatus
import status.PreloadingStatus
import yoga.face.fitness.R
import yoga.face.fitness.activities.preloading.PreloadingActivity
import yoga.face.fitness.db.yoga.entities.YogaProgramEntity
import yoga.face.fitness.util.PayrollLocaleViewModel

class ProgramOpener(activity: FragmentActivity) {
	
	/**
	 * Public so ProgramStartClickListener can start its activity from the same activity.
	 */
	val context: Context = activity
	
	// region // OPEN PROGRAM //////////////////////////////////////////////////////////////////////
	
	fun openProgram(program: YogaProgramEntity, status: ApplicationComponentImpl, localizingInterface: PayrollLocaleViewModel) {
		when (status) {
			is PreloadingStatus -> {
				context.startActivity(
					Intent(context, PreloadingActivity::class.java)
						.putExtra(":arg:program", program.id)
						.putExtra(":arg:day", status.day)
				)
			}
			is ErrorStatus -> {
				AlertDialog.Builder(context).let {
					it.setMessage(localizingInterface.getString(R.string.program_start_question))
					// The listener keeps this opener and the program, so pressing OK starts the
					// workout for this program.
					it.setPositiveButton(localizingInterface.getString(android.R.string.ok), ProgramStartClickListener(this, program))
					it.setNegativeButton(localizingInterface.getString(android.R.string.cancel), NoOpClickListener())
					it.show()
				}
			}
			else -> {
			}
		}
	}
	
	// endregion
	
}
