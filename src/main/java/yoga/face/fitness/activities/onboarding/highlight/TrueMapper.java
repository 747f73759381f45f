/*
 * The input is never read and no state is kept, so the single INSTANCE can be shared by every
 * stream that maps with it.
 */
package yoga.face.fitness.activities.onboarding.highlight;

import io.reactivex.rxjava3.functions.Function;

import app.onboarding.OnboardingStep;

// Maps every emitted step to true.
public final class TrueMapper<T, R> implements Function<OnboardingStep, Boolean> {
    public static final TrueMapper INSTANCE = new TrueMapper();

    @Override
    public final Boolean apply(OnboardingStep it) {
        return Boolean.TRUE;
    }
}
