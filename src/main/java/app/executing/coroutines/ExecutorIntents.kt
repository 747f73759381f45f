/*
 * Builds the intent that opens TaskExecutorActivity. The level and day indexes travel as int
 * extras under fixed string keys.
 */
package app.executing.coroutines

import android.content.Context
import android.content.Intent
import yoga.face.fitness.executing.TaskExecutorActivity

object ExecutorIntents {
    
    fun createIntent(context: Context, level: Int, day: Int): Intent {
        return Intent(context, TaskExecutorActivity::class.java)
            .putExtra(":executor:level:index", level)
            .putExtra(":executor:day:index", day)
    }
}
