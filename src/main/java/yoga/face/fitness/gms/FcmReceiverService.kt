/*
 * Handles Firebase Cloud Messaging callbacks for incoming messages and new registration tokens.
 * Both callbacks first run the FirebaseMessagingService behavior, then get AppEntryPoint from the
 * application context, cast it to AppComponentImpl and take a Personalization from its provider.
 * For messages, the string data map in e is built once from the bundle in d and reused on later
 * reads.
 */
package yoga.face.fitness.gms

import android.os.BaseBundle

import androidx.collection.ArrayMap

import app.base.AppComponentImpl

import com.bumptech.glide.c_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import he.AppEntryPoint

import me.Personalization

class FcmReceiverService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val context = applicationContext
        val entryPoint = c_2.L(
            context, AppEntryPoint::class.java
        ) as AppEntryPoint
        val component = entryPoint as AppComponentImpl
        val personalization = component.personalizationProvider.get() as Personalization
        // Lazily builds the message data map, skipping the reserved keys
        if (remoteMessage.e == null) {
            val arrayMap = ArrayMap<String, String>()
            val bundle: BaseBundle = remoteMessage.d
            for (key in bundle.keySet()) {
                val value = bundle[key]
                if (value is String) {
                    // Non-string values, keys starting with google. or gcm., and the from,
                    // message_type and collapse_key keys are dropped; for example, a bundle
                    // holding from=x and score=5 yields a map with only score.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type")
                        && !key.equals("collapse_key")
                    ) {
                        arrayMap[key] = value
                    }
                }
            }
            remoteMessage.e = arrayMap
        }
        val data = remoteMessage.e
        personalization.javaClass
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val context = applicationContext
        val entryPoint = c_2.L(
            context, AppEntryPoint::class.java
        ) as AppEntryPoint
        val component = entryPoint as AppComponentImpl
        val personalization = component.personalizationProvider.get() as Personalization
        personalization.javaClass
    }
}
