package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import yoga.face.fitness.activities.onboarding.Hilt_OnboardingActivity;
import yoga.face.fitness.activities.subscription.winter.Hilt_SubscriptionActivity;
import yoga.face.fitness.activities.subscription.winter.Hilt_WinterSubscriptionActivity;

/**
 * Registered by the Hilt activity bases from their constructors: once the activity has a context
 * (at the start of ComponentActivity.onCreate, before the subclass's onCreate body), it injects
 * the activity that registered it. The kind tells the bases apart.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextAvailableListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (kind) {
            case 4:
                ((Hilt_OnboardingActivity) activity).inject();
                return;
            case 7:
                ((Hilt_SubscriptionActivity) activity).inject();
                return;
            case 8:
                ((Hilt_WinterSubscriptionActivity) activity).inject();
                return;
            default:
                throw new IllegalArgumentException("Unknown activity kind " + kind);
        }
    }
}
