/*
 * One click listener class serves three onboarding buttons: the index fixed at construction picks
 * which static OnboardingActivity handler receives the activity and the clicked view.
 */
package yoga.face.fitness.activities.onboarding;

import android.view.View;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int index;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OnboardingActivity activity = this.activity;
        switch (index) {
            case 0:
                OnboardingActivity.onSkipClick$lambda$0(activity, view);
                return;
            case 1:
                OnboardingActivity.onSwipeToNextClick$lambda$2(activity, view);
                return;
            // Any index other than 0 or 1, for example 2 or -1, falls through to the got-it
            // handler.
            default:
                OnboardingActivity.onGotItClick$lambda$1(activity, view);
                return;
        }
    }
}
