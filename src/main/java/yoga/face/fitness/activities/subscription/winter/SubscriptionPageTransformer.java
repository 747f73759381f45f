/*
 * Forwards every ViewPager2 page transform, the page and its position offset, to
 * WinterSubscriptionActivity.onFadeClick.
 */
package yoga.face.fitness.activities.subscription.winter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class SubscriptionPageTransformer implements ViewPager2.PageTransformer {
  @Override
  public final void transformPage(View page, float position) {
    WinterSubscriptionActivity.onFadeClick(position, page);
  }
}
