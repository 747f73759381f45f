package app.analytics.events;

/**
 * A user property that can be sent to the analytics providers as a profile update.
 */
public interface PrototypeSource {
    PropertyPrototype getPropertyPrototype();
}
