/*
 * Receives broadcasts and checks for ACTION_MY_PACKAGE_REPLACED, sent when this app is updated; a
 * null intent never matches.
 */
package yoga.face.fitness.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class EngageReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED == intent?.action) {
        }
    }
}
