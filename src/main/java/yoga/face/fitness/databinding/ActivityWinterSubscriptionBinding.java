/*
 * Binds the views of the activity_winter_subscription layout for use through typed fields. The
 * two-argument inflate creates the layout, optionally attaches it to a parent, then calls bind.
 * bind looks up fifteen views by id beneath the root in a fixed order and constructs the holder
 * only when all are present. The root is kept separately as the ConstraintLayout returned by
 * getRoot, and the private constructor sets each final field once, so the holder reflects the view
 * tree at bind time.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import yoga.face.fitness.R;

public final class ActivityWinterSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomFrameView;

  @NonNull
  public final AppCompatButton buttonContinue;

  @NonNull
  public final TextView cancelAnyTime;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout found by the id closeButtons, separate from the ImageView closeButton
   * although the two names differ by one letter.
   */
  @NonNull
  public final ConstraintLayout closeButtons;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout imageViewlayout;

  @NonNull
  public final TextView labelSubscription;

  @NonNull
  public final TextView privacePolicy;

  /**
   * Bound from the id privacy_label_view, whose snake-case name maps to this camel-case field;
   * privacePolicy is a different view with its own id.
   */
  @NonNull
  public final TextView privacyLabelView;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView textVie2w;

  /**
   * Typed as ConstraintLayout, not TextView: the field follows the layout's id textView, while the
   * view bound there is a container.
   */
  @NonNull
  public final ConstraintLayout textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWinterSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomFrameView, @NonNull AppCompatButton buttonContinue,
      @NonNull TextView cancelAnyTime, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout closeButtons, @NonNull ImageView imageView2,
      @NonNull ConstraintLayout imageViewlayout, @NonNull TextView labelSubscription,
      @NonNull TextView privacePolicy, @NonNull TextView privacyLabelView,
      @NonNull TextView termsOfUse, @NonNull TextView textVie2w, @NonNull ConstraintLayout textView,
      @NonNull TextView textView2, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomFrameView = bottomFrameView;
    this.buttonContinue = buttonContinue;
    this.cancelAnyTime = cancelAnyTime;
    this.closeButton = closeButton;
    this.closeButtons = closeButtons;
    this.imageView2 = imageView2;
    this.imageViewlayout = imageViewlayout;
    this.labelSubscription = labelSubscription;
    this.privacePolicy = privacePolicy;
    this.privacyLabelView = privacyLabelView;
    this.termsOfUse = termsOfUse;
    this.textVie2w = textVie2w;
    this.textView = textView;
    this.textView2 = textView2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWinterSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinterSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params; the add
    // below happens only on request, and then parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_winter_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinterSubscriptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The fifteen lookups run in this order and stop at the first absence, with id holding that
    // view's id; a layout lacking only viewPager passes fourteen checks and then reports
    // viewPager.
    missingId: {
      id = R.id.bottomFrameView;
      FrameLayout bottomFrameView = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrameView == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      AppCompatButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cancelAnyTime;
      TextView cancelAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (cancelAnyTime == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtons;
      ConstraintLayout closeButtons = ViewBindings.findChildViewById(rootView, id);
      if (closeButtons == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageViewlayout;
      ConstraintLayout imageViewlayout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewlayout == null) {
        break missingId;
      }

      id = R.id.labelSubscription;
      TextView labelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (labelSubscription == null) {
        break missingId;
      }

      id = R.id.privacePolicy;
      TextView privacePolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacePolicy == null) {
        break missingId;
      }

      id = R.id.privacy_label_view;
      TextView privacyLabelView = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabelView == null) {
        break missingId;
      }

      id = R.id.termsOfUse;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.textVie2w;
      TextView textVie2w = ViewBindings.findChildViewById(rootView, id);
      if (textVie2w == null) {
        break missingId;
      }

      id = R.id.textView;
      ConstraintLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new ActivityWinterSubscriptionBinding((ConstraintLayout) rootView, bottomFrameView,
          buttonContinue, cancelAnyTime, closeButton, closeButtons, imageView2, imageViewlayout,
          labelSubscription, privacePolicy, privacyLabelView, termsOfUse, textVie2w, textView,
          textView2, viewPager);
    }
    // Resolves id to its resource name for the message; throwing here keeps a missing view from
    // ever yielding a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
