/*
 * Inflates the fragment_onboarding_subscription layout and binds its ConstraintLayout root to nine
 * child views. These are weekly, monthly and annual labels, period price and description labels,
 * an image, a nested cover layout, a labels Barrier and a NestedScrollView. The inflate overloads
 * create the tree and optionally attach it before calling bind. bind resolves the nine IDs in
 * alphabetical order of their names and throws NullPointerException naming the first absent one,
 * so a binding is returned only when all of them exist.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import yoga.face.fitness.R;

public final class FragmentOnboardingSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView annualView;

  /**
   * A second ConstraintLayout nested below the root. It is a separate view from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout coverLayoutView;

  @NonNull
  public final ImageView imageView;

  /**
   * Barrier is a ConstraintLayout helper that positions itself from the views it references rather
   * than drawing content. It must still carry the labels_barrier ID, or bind fails.
   */
  @NonNull
  public final Barrier labelsBarrier;

  @NonNull
  public final TextView monthlyView;

  @NonNull
  public final TextView periodDescriptionView;

  @NonNull
  public final TextView periodPriceView;

  /**
   * findViewById searches the whole tree under the root, so these views may sit at any depth,
   * inside or outside this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView weeklyView;

  private FragmentOnboardingSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView annualView, @NonNull ConstraintLayout coverLayoutView,
      @NonNull ImageView imageView, @NonNull Barrier labelsBarrier, @NonNull TextView monthlyView,
      @NonNull TextView periodDescriptionView, @NonNull TextView periodPriceView,
      @NonNull NestedScrollView scrollView, @NonNull TextView weeklyView) {
    this.rootView = rootView;
    this.annualView = annualView;
    this.coverLayoutView = coverLayoutView;
    this.imageView = imageView;
    this.labelsBarrier = labelsBarrier;
    this.monthlyView = monthlyView;
    this.periodDescriptionView = periodDescriptionView;
    this.periodPriceView = periodPriceView;
    this.scrollView = scrollView;
    this.weeklyView = weeklyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the inflater returns the layout root, which bind then casts
    // to ConstraintLayout. addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.fragment_onboarding_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // With nine lookups, the order decides the message. If both monthly_view and weekly_view were
    // missing, monthly_view is checked first and is the one reported.
    missingId: {
      id = R.id.annual_view;
      TextView annualView = rootView.findViewById(id);
      if (annualView == null) {
        break missingId;
      }

      id = R.id.cover_layout_view;
      ConstraintLayout coverLayoutView = rootView.findViewById(id);
      if (coverLayoutView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.labels_barrier;
      Barrier labelsBarrier = rootView.findViewById(id);
      if (labelsBarrier == null) {
        break missingId;
      }

      id = R.id.monthly_view;
      TextView monthlyView = rootView.findViewById(id);
      if (monthlyView == null) {
        break missingId;
      }

      id = R.id.period_description_view;
      TextView periodDescriptionView = rootView.findViewById(id);
      if (periodDescriptionView == null) {
        break missingId;
      }

      id = R.id.period_price_view;
      TextView periodPriceView = rootView.findViewById(id);
      if (periodPriceView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.weekly_view;
      TextView weeklyView = rootView.findViewById(id);
      if (weeklyView == null) {
        break missingId;
      }

      return new FragmentOnboardingSubscriptionBinding((ConstraintLayout) rootView, annualView,
          coverLayoutView, imageView, labelsBarrier, monthlyView, periodDescriptionView,
          periodPriceView, scrollView, weeklyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a resource exception, so code catching failures
    // from bind must expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
