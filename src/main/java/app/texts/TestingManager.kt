/*
 * Reads two Firebase Remote Config strings and publishes each as an enum value through a read-only
 * flow. fetchRemoteConfig sets a 24-hour fetch interval and in-app defaults, publishes the
 * currently active values straight away, and publishes again once a fetch-and-activate succeeds.
 * Both states start at DEFAULT and are written only by applyRemoteConfig. The wrapper flow classes
 * forward each state value unchanged, so collectors see the same values without access to the
 * mutable state.
 */
package app.texts

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import yoga.face.fitness.base.R

class TestingManager {

    /**
     * DEFAULT here means collectors get a value even before fetchRemoteConfig has been called.
     */
    private val subscriptionState: MutableStateFlow<SelectionMode> =
        MutableStateFlow(SelectionMode.DEFAULT)
    /**
     * Wrapping keeps callers from casting back to MutableStateFlow and setting the value.
     */
    val subscriptionFlow: Flow<SelectionMode> =
        SubscriptionFlow(subscriptionState)

    private val textState: MutableStateFlow<TextMode> =
        MutableStateFlow(TextMode.DEFAULT)
    val textFlow: Flow<TextMode> = TextFlow(textState)

    fun fetchRemoteConfig() {
        Firebase.remoteConfig.apply {
            val configSettings = remoteConfigSettings {
                // 24 hours is 86,400 seconds; fetches within that window are served from the
                // cached config instead of the network.
                minimumFetchIntervalInSeconds = TimeUnit.HOURS.toSeconds(24)
            }
            setConfigSettingsAsync(configSettings)
            setDefaultsAsync(R.xml.remote_config_defaults)
            // On failure nothing is reapplied, so the flows keep the values set by the immediate
            // call below.
            fetchAndActivate().addOnCompleteListener {
                if (it.isSuccessful) {
                    applyRemoteConfig()
                }
            }
        }
        // Runs before the fetch above completes, so the flows reflect whatever values are active
        // at this moment.
        applyRemoteConfig()
    }

    // Unknown or missing remote values fall back to DEFAULT.
    private fun applyRemoteConfig() {

        Firebase.remoteConfig.apply {

            // Matching is exact string equality against each enum's value; any string that matches
            // no entry yields DEFAULT.
            val subValue = this["f_onboarding_subscription"].asString()

            subscriptionState.value = SelectionMode.values().run {
                firstOrNull {
                    it.value == subValue
                } ?: SelectionMode.DEFAULT
            }

            val textValue = this["ab_fy_android_texts"].asString()

            textState.value = TextMode.values().run {
                firstOrNull {
                    it.value == textValue
                } ?: TextMode.DEFAULT
            }
        }
    }

    private class SubscriptionFlow(
        private val upstream:
        Flow<SelectionMode>,
    ) : Flow<SelectionMode> {

        /**
         * The upstream is a StateFlow, which never completes, so this collection lasts until the
         * collector's coroutine is cancelled.
         */
        override suspend fun collect(collector: FlowCollector<SelectionMode>) {
            upstream.collect(SubscriptionCollector(collector))
        }

        private class SubscriptionCollector(
            private val collector: FlowCollector<SelectionMode>,
        ) : FlowCollector<SelectionMode> {

            override suspend fun emit(
                value: SelectionMode
            ) = collector.emit(value)
        }
    }

    private class TextFlow(
        private val upstream:
        Flow<TextMode>,
    ) : Flow<TextMode> {

        override suspend fun collect(collector: FlowCollector<TextMode>) {
            upstream.collect(TextCollector(collector))
        }

        private class TextCollector(
            private val collector: FlowCollector<TextMode>,
        ) : FlowCollector<TextMode> {

            override suspend fun emit(
                value: TextMode
            ) = collector.emit(value)
        }
    }
}
