/*
 * Wraps the activity_subscription layout so callers reach its ten named child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds each child by ID, stops at the first one that is absent and throws with
 * that ID's resource name; otherwise it builds the wrapper through the private constructor.
 * Because construction happens only after every lookup succeeds, each public field is non-null for
 * the life of the instance.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import yoga.face.fitness.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, kept private and exposed through getRoot as its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrameView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView labelFreeTrial;

  @NonNull
  public final TextView periodLabelView;

  @NonNull
  public final TextView privacyLabelView;

  @NonNull
  public final FrameLayout subscriptionFrame;

  @NonNull
  public final MaterialCardView subscriptionView;

  /**
   * Private so that instances come only from bind, which passes views it has already checked are
   * present.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFrameView, @NonNull MaterialButton buttonContinue,
      @NonNull ImageButton closeButton, @NonNull View dividerView,
      @NonNull FrameLayout frameLayout, @NonNull TextView labelFreeTrial,
      @NonNull TextView periodLabelView, @NonNull TextView privacyLabelView,
      @NonNull FrameLayout subscriptionFrame, @NonNull MaterialCardView subscriptionView) {
    this.rootView = rootView;
    this.bottomFrameView = bottomFrameView;
    this.buttonContinue = buttonContinue;
    this.closeButton = closeButton;
    this.dividerView = dividerView;
    this.frameLayout = frameLayout;
    this.labelFreeTrial = labelFreeTrial;
    this.periodLabelView = periodLabelView;
    this.privacyLabelView = privacyLabelView;
    this.subscriptionFrame = subscriptionFrame;
    this.subscriptionView = subscriptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into layout params and nothing
   * is attached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the root is added only by the explicit
    // addView below; a non-null parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, since it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // throw with id still holding the ID that was not found.
    missingId: {
      id = R.id.bottomFrameView;
      FrameLayout bottomFrameView = rootView.findViewById(id);
      if (bottomFrameView == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.labelFreeTrial;
      TextView labelFreeTrial = rootView.findViewById(id);
      if (labelFreeTrial == null) {
        break missingId;
      }

      id = R.id.periodLabelView;
      TextView periodLabelView = rootView.findViewById(id);
      if (periodLabelView == null) {
        break missingId;
      }

      id = R.id.privacyLabelView;
      TextView privacyLabelView = rootView.findViewById(id);
      if (privacyLabelView == null) {
        break missingId;
      }

      id = R.id.subscriptionFrame;
      FrameLayout subscriptionFrame = rootView.findViewById(id);
      if (subscriptionFrame == null) {
        break missingId;
      }

      id = R.id.subscriptionView;
      MaterialCardView subscriptionView = rootView.findViewById(id);
      if (subscriptionView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // raises ClassCastException here, even after all ten lookups have passed.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, bottomFrameView,
          buttonContinue, closeButton, dividerView, frameLayout, labelFreeTrial, periodLabelView,
          privacyLabelView, subscriptionFrame, subscriptionView);
    }
    // Lookups run in field order. If bottomFrameView and buttonContinue are found but closeButton
    // is not, id equals R.id.closeButton here, the message names that resource, and the later
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
