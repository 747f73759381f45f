/*
 * Routes a click to one of two static handlers on WinterSubscriptionActivity, passing the stored
 * activity, intent and clicked view, and the mode given at construction picks which one runs.
 */
package yoga.face.fitness.activities.subscription.winter;

import android.content.Intent;
import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
  public final int mode;
  public final  WinterSubscriptionActivity activity;
  public final Intent intent;

  public ActivityClickListener(final  WinterSubscriptionActivity activity, final Intent intent, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        WinterSubscriptionActivity.onPrivacyClick(activity, intent, v);
      break;
      // Any mode except 0, such as 1 or -3, goes to the terms handler.
      default:
      WinterSubscriptionActivity.onTermsClick(activity, intent, v);
    }
  }
}
