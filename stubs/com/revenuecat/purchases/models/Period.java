// Stand-in for RevenueCat's models.Period (com.revenuecat.purchases): a billing period such as
// P1W, as a count of a unit.
package com.revenuecat.purchases.models;

public final class Period {
    public enum Unit {
        DAY, WEEK, MONTH, YEAR, UNKNOWN
    }

    private final int value;
    private final Unit unit;

    public Period(int value, Unit unit) {
        this.value = value;
        this.unit = unit;
    }

    /** Reads an ISO 8601 period of one unit, e.g. "P3D", "P1W", "P3M", "P1Y". */
    public static Period parse(String iso8601) {
        char u = iso8601.charAt(iso8601.length() - 1);
        int value = Integer.parseInt(iso8601.substring(1, iso8601.length() - 1));
        Unit unit = u == 'D' ? Unit.DAY : u == 'W' ? Unit.WEEK : u == 'M' ? Unit.MONTH : u == 'Y' ? Unit.YEAR : Unit.UNKNOWN;
        return new Period(value, unit);
    }

    public int getValue() {
        return value;
    }

    public Unit getUnit() {
        return unit;
    }
}
