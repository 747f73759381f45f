package researchevents

import app.yoga.model.analytics.AnalyticsEvent

/**
 * Analytics event of the research survey. ResearchViewModel sends each event name at most once,
 * telling them apart by the name in [descriptor].
 */
abstract class ResearchEvent(name: String) : AnalyticsEvent(name, false) {
    fun descriptor() = eventPrototype
}
