package com.elrono.show.repository.util.coroutines

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * This util is used to create a cold flow from a BroadcastReceiver
 */
class CoroutinesBroadcastReceiver constructor(
    private val context: Context,
    private val intentFilter: IntentFilter
) {

    /**
     * A getter, so every access builds a new cold flow and every collector registers its own
     * receiver.
     */
    val broadcastFlow: Flow<Intent>
        get() = callbackFlow<Intent> {

            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    intent?.let {
                        // trySend drops the intent instead of suspending when the channel cannot
                        // take it.
                        trySend(it)
                    }
                }
            }

            context.registerReceiver(broadcastReceiver, intentFilter)

            // Keeps the flow open until the collector cancels, then unregisters so the receiver
            // does not leak.
            awaitClose {
                (context).unregisterReceiver(broadcastReceiver)
            }
        }
}
