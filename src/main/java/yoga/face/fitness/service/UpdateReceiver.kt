/*
 * Receives broadcasts and checks for ACTION_PACKAGE_REPLACED, which reports an updated package; a
 * null intent never matches.
 */
package yoga.face.fitness.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class UpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_PACKAGE_REPLACED == intent?.action) {
        }
    }
}
