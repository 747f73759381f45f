/*
 * Pairs an enabled flag with a ConfigValue; both fields are final and set once.
 */
package analytics;

public final class StatePair {
    public final boolean enabled;
    public final ConfigValue config;

    public StatePair(boolean enabled, ConfigValue config) {
        this.enabled = enabled;
        this.config = config;
    }
    
}
