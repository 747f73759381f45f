/*
 * Receives broadcasts and checks whether the intent action is boot completed or quick-boot
 * power-on; a null intent matches neither.
 */
package yoga.face.fitness.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action ||
            "android.intent.action.QUICKBOOT_POWERON" == intent?.action
        ) {
        }
    }
}
