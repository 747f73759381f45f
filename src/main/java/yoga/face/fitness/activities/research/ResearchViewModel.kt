/*
 * Assigns the user to one research group, keeps that choice in the research preferences and
 * exposes it to the screen. Analytics events are forwarded once per event name. A one-time
 * impression GET to the group's address is fired in the background.
 */
package yoga.face.fitness.activities.research

import app.yoga.model.analytics.AnalyticsEvent
import app.analytics.events.AnalyticsTracker
import app.analytics.events.PrototypeSource as PrototypeInterface
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import network.IgnoringCallback
import kotlinx.coroutines.Dispatchers
import kotlin.random.Random
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import preferences.PreferenceValue
import researchevents.ResearchEvent
import researchevents.ResearchGroupProperty

class ResearchViewModel(
    private val eventService: AnalyticsTracker,
    private val researchRepository: ResearchRepository
) : ViewModel() {

    private var isImpressionSent: Boolean = false

    private val availableGroups = ResearchGroup.values().asList()

    private val researchState = PreferenceValue<Int>(
        researchRepository.profilePreferences,
        "research-view-state",
        -1
    )

    fun getResearchProperty(): ResearchGroup {
        return researchProperty
    }

    private val researchProperty: ResearchGroup
    private val distinctEvents = HashMap<String, Boolean>()

    init {
        // The contains check is needed because the default of -1 would otherwise pass the size
        // test and then fail as an index. An index at or past the size, such as 3 after the groups
        // shrink to 3, also triggers a new random pick from 0 until the size.
        if (!researchState.prefs.contains(researchState.key) ||
            researchState.get() >= availableGroups.size)
        {
            val nextValue = Random.nextInt(availableGroups.size)
            researchState.set(nextValue)
            logProperty(ResearchGroupProperty(availableGroups[nextValue].key))
        }
        researchProperty = availableGroups[researchState.get()]
    }

    fun logEvent(event: AnalyticsEvent) {
        // Deduplicates by event name for the life of this ViewModel; the event must be a
        // ResearchEvent, or the cast throws.
        if (distinctEvents[(event as ResearchEvent).descriptor().eventName] != null) return
        distinctEvents[event.descriptor().eventName] = true
        eventService.trackEvent(event)
    }

    fun logProperty(prototypeInterface: PrototypeInterface) =
        eventService.trackPeople(prototypeInterface)


    fun sendImpression(){
        // This flag is kept only in memory; sentState is written but not read in this class.
        if (isImpressionSent) return

        isImpressionSent = true
        researchRepository.sentState.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = OkHttpClient.Builder()
                val http = client.build()
                val main = Request.Builder()
                main.url(researchProperty.impressionUrl)
                main.method("GET", null)
                val call = main.build()
                val moshi = RealCall(http, call, false)
                moshi.enqueue(IgnoringCallback())
            }catch (Ex : Exception){

            }
        }
    }
}
