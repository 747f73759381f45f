/*
 * Routes clicks from buttons on several screens (face confirmation, app rating, subscription and
 * sharing) through one listener class, where the index given at construction selects which static
 * handler receives the clicked view.
 */
package yoga.face.fitness.activities.onboarding.confirm;

import android.view.View;

import yoga.face.fitness.activities.rating.AppRatingActivity;
import yoga.face.fitness.activities.subscription.winter.SubscriptionActivity;
import yoga.face.fitness.activities.subscription.winter.SubscriptionFragment;
import yoga.face.fitness.executing.sharing.SharingFinishedFragment;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int index;

    public ConfirmClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 5 each reach a named handler; for example 3 calls the annual subscription
        // handler, and any other value, such as 6 or -1, goes to
        // SharingFinishedFragment.ignoreClick.
        switch (index) {
            case 0:
                OnboardingFaceConfirmationFragment.onContinueButtonClick$lambda$1(view);
                return;
            case 1:
                AppRatingActivity.onNoOpClick$lambda$4(view);
                return;
            case 2:
                SubscriptionActivity.onContinueClick$lambda$8(view);
                return;
            case 3:
                SubscriptionFragment.onAnnualClick$lambda$1(view);
                return;
            case 4:
                SubscriptionFragment.onTrialClick$lambda$0(view);
                return;
            case 5:
                SubscriptionFragment.onQuarterClick$lambda$3(view);
                return;
            default:
                SharingFinishedFragment.ignoreClick$lambda$18(view);
                return;
        }
    }
}
