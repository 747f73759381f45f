/*
 * Binds the views of the activity_onboarding_2 layout into one holder, so callers reach them
 * through typed fields instead of repeated lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up ten views by id beneath that root, uses the root itself as
 * the coordinator layout, and builds the holder only if every lookup succeeds. The holder keeps no
 * other state, and the private constructor sets each final field once.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import yoga.face.fitness.R;
import yoga.face.fitness.views.SwipeableViewPager;

public final class ActivityOnboarding2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as coordinatorLayout,
   * since bind casts the one root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView labelFreeTrial;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView periodLabelView;

  /**
   * A NestedScrollView found by the id rootView beneath the root, not the root itself; bind names
   * its local rootView0 because its parameter already uses the name rootView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout subscriptionFrame;

  @NonNull
  public final MaterialCardView subscriptionView;

  @NonNull
  public final SwipeableViewPager viewPager;

  private ActivityOnboarding2Binding(@NonNull CoordinatorLayout rootLayout,
      @NonNull MaterialButton buttonContinue, @NonNull AppCompatImageButton closeButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View dividerView,
      @NonNull TextView labelFreeTrial, @NonNull ConstraintLayout mainView,
      @NonNull TextView periodLabelView, @NonNull NestedScrollView rootView,
      @NonNull FrameLayout subscriptionFrame, @NonNull MaterialCardView subscriptionView,
      @NonNull SwipeableViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.buttonContinue = buttonContinue;
    this.closeButton = closeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.dividerView = dividerView;
    this.labelFreeTrial = labelFreeTrial;
    this.mainView = mainView;
    this.periodLabelView = periodLabelView;
    this.rootView = rootView;
    this.subscriptionFrame = subscriptionFrame;
    this.subscriptionView = subscriptionView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root takes no layout params from a container and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets a non-null parent supply layout params
    // while this method decides about attaching; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_onboarding_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboarding2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each lookup sets id before it runs, so on a break id holds the first missing view in this
    // order; with buttonContinue present and closeButton absent, the error reports closeButton's
    // name.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type throws ClassCastException here,
      // before the remaining lookups run and instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.labelFreeTrial;
      TextView labelFreeTrial = ViewBindings.findChildViewById(rootView, id);
      if (labelFreeTrial == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.period_label_view;
      TextView periodLabelView = ViewBindings.findChildViewById(rootView, id);
      if (periodLabelView == null) {
        break missingId;
      }

      id = R.id.rootView;
      NestedScrollView rootView0 = ViewBindings.findChildViewById(rootView, id);
      if (rootView0 == null) {
        break missingId;
      }

      id = R.id.subscriptionFrame;
      FrameLayout subscriptionFrame = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFrame == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      MaterialCardView subscriptionView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      SwipeableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboarding2Binding((CoordinatorLayout) rootView, buttonContinue,
          closeButton, coordinatorLayout, dividerView, labelFreeTrial, mainView, periodLabelView,
          rootView0, subscriptionFrame, subscriptionView, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw int, and no holder with a null field is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
