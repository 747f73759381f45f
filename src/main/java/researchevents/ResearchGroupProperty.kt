package researchevents

import app.analytics.events.PropertyPrototype
import app.analytics.events.PrototypeSource

/**
 * User property naming the research group the user was put in.
 */
class ResearchGroupProperty(val group: String) : PrototypeSource {
    override fun getPropertyPrototype(): PropertyPrototype =
        PropertyPrototype(mapOf<String, Any>("Research Group" to group), false)
}
