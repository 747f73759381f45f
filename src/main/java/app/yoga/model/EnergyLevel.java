/*
 * Fixed scale of energy states, each carrying a signed level from 2 down to -2 in declaration
 * order.
 */
package app.yoga.model;

public enum EnergyLevel {
    LOW_INTENSITY("low_intensity", 2),
    FRESH("fresh", 1),
    ADRENALINE("adrenaline", 0),
    OVERTIRED("overtired", -1),
    EXHAUSTED("exhausted", -2);

    public final int level;

    // the key is accepted but not stored
    EnergyLevel(String key, int level) {
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }
}
