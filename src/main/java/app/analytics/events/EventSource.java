package app.analytics.events;

import app.analytics.EventPrototype;

/**
 * Something that can be logged as an analytics event: it describes itself as an EventPrototype
 * (name, string properties, important flag) that each provider turns into its own format.
 */
public interface EventSource {
    EventPrototype getEventPrototype();
}
