/*
 * Builds two int arrays once at class load. Both are indexed by OnboardingStep ordinal and map
 * steps to small case numbers; a step that is not listed keeps 0.
 */
package app.onboarding;

/**
 * Ordinal lookup tables used when switching over {@link OnboardingStep}.
 */
public final class StepSwitchMaps {

    /**
     * Sized from values().length, so a newly added step gets a 0 slot without changes here.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OnboardingStep.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        OnboardingStep loading = OnboardingStep.LOADING;
        $EnumSwitchMapping$0[loading.ordinal()] = 1;
        $EnumSwitchMapping$1 = new int[OnboardingStep.values().length];
        // LOADING gets 1 in the first table and 5 in the second. AWAKENING, TONING and LIFTING
        // stay 0 in the second table.
        $EnumSwitchMapping$1[OnboardingStep.WELCOME.ordinal()] = 1;
        $EnumSwitchMapping$1[OnboardingStep.AGE.ordinal()] = 2;
        $EnumSwitchMapping$1[OnboardingStep.SKINTYPE.ordinal()] = 3;
        $EnumSwitchMapping$1[OnboardingStep.FACETYPE.ordinal()] = 4;
        $EnumSwitchMapping$1[loading.ordinal()] = 5;
    }
}
