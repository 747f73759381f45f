/*
 * Turns headset plug broadcasts into a Flow of plug states. observePlugState creates a broadcast
 * observer for an ACTION_HEADSET_PLUG filter and wraps its Intent flow in PlugStateFlow. While
 * that flow is collected, its collector maps each intent to PLUGGED or UNPLUGGED and forwards the
 * result downstream.
 */
package s.a.a.q.speech.power

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.elrono.show.repository.util.coroutines.CoroutinesBroadcastReceiver as BroadcastObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class HeadphonesRepository(private val context: Context) {

    fun observePlugState(): Flow<PlugState> {
        val plugStateFlow = BroadcastObserver(context, IntentFilter(Intent.ACTION_HEADSET_PLUG)).broadcastFlow
        return PlugStateFlow(plugStateFlow)
    }

    /**
     * Emits on every headset plug broadcast: true when headphones were plugged in, false when
     * they were pulled out.
     */
    fun tellWhenHeadphonesIn(): Flow<Boolean> = observePlugState().map { it == PlugState.PLUGGED }

    private class PlugStateFlow(private val upstream: Flow<Intent>) : Flow<PlugState> {

        override suspend fun collect(collector: FlowCollector<PlugState>) {
            upstream.collect(PlugStateCollector(collector))
        }

        private class PlugStateCollector(
            private val downstream: FlowCollector<PlugState>
        ) : FlowCollector<Intent> {

            override suspend fun emit(value: Intent) {
                downstream.emit(
                    if (value.action.equals(Intent.ACTION_HEADSET_PLUG, ignoreCase = false)) {
                        // The "state" extra decides: 1 maps to PLUGGED, while 0, a missing extra
                        // (read as -1) or any other value maps to UNPLUGGED.
                        when (value.getIntExtra("state", -1)) {
                            0 -> PlugState.UNPLUGGED
                            1 -> PlugState.PLUGGED
                            else -> PlugState.UNPLUGGED
                        }
                    } else {
                        // An intent with any other action also counts as UNPLUGGED, so every
                        // received intent yields exactly one emission.
                        PlugState.UNPLUGGED
                    }
                )
            }
        }

    }

}
