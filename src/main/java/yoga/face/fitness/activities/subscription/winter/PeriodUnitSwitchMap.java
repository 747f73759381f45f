/*
 * Builds, once at class load, an array indexed by Period.Unit ordinal that holds 1 to 4 for DAY,
 * WEEK, MONTH and YEAR. Any other unit keeps 0, so a switch reading it takes its default branch.
 */
package yoga.face.fitness.activities.subscription.winter;

import com.revenuecat.purchases.models.Period;

/** Maps Period.Unit ordinals to the case labels of a switch over the unit. */
public abstract class PeriodUnitSwitchMap {
    public static final int[] $SwitchMap$com$revenuecat$purchases$models$Period$Unit;

    static {
        int[] ordinals = new int[Period.Unit.values().length];
        // Each lookup is caught on its own, so a unit missing at run time leaves only its slot at
        // 0.
        try {
            ordinals[Period.Unit.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Period.Unit.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Period.Unit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Period.Unit.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$models$Period$Unit = ordinals;
    }
}
