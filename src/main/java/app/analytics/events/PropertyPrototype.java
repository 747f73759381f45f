/*
 * Carries one user-property update as a map of names to values plus an important flag. It
 * compares, hashes and prints by both fields, so two updates with equal maps and flags count as
 * equal. The map is stored as given, without a copy, so later changes to the caller's map show
 * through this object.
 */
package app.analytics.events;

import java.util.Map;

/**
 * User (profile) properties in the shape the providers send them: a map of names to values and
 * whether the update is important.
 */
public final class PropertyPrototype {
    public final Map<String, Object> properties;
    public final boolean important;

    public PropertyPrototype(Map<String, Object> properties, boolean important) {
        this.properties = properties;
        this.important = important;
    }

    public final Map<String, Object> getProperties() {
        return properties;
    }

    public final boolean isImportant() {
        return important;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PropertyPrototype)) return false;
        PropertyPrototype that = (PropertyPrototype) other;
        // Objects.equals makes two instances whose maps are both null compare equal instead of
        // throwing.
        return important == that.important && java.util.Objects.equals(properties, that.properties);
    }

    @Override
    public int hashCode() {
        // A null map hashes as 0. For example, an empty map (hash 0) with important true gives 0 *
        // 31 + 1 = 1.
        return (properties != null ? properties.hashCode() : 0) * 31 + (important ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PropertyPrototype(properties=" + properties + ", important=" + important + ")";
    }
}
