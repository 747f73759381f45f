/*
 * Gives typed, final references to the views of R.layout.fragment_subscription: three
 * RelativeLayout rows, three check-indicator images, pricing and other labels, a rating bar and an
 * image. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child by id and only then calls the private constructor, so an instance exists
 * only when every child was found. A layout that lacks any of the looked-up ids makes bind throw
 * instead of returning a partial binding.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.R;

/**
 * The fields are final and set only in the constructor, so the references never change after bind
 * returns, though the views they point at stay mutable.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The annual, quarter and trial rows below each have their own id and field; this class only
   * holds them and sets no state, such as which indicator is shown.
   */
  @NonNull
  public final RelativeLayout buttonAnnual;

  @NonNull
  public final RelativeLayout buttonQuarter;

  @NonNull
  public final RelativeLayout buttonTrial;

  @NonNull
  public final ImageView fillCheckAnnualIndicator;

  @NonNull
  public final ImageView fillCheckQuarterIndicator;

  @NonNull
  public final ImageView fillCheckTrialIndicator;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelAnnual;

  @NonNull
  public final TextView labelAnnualPricing;

  @NonNull
  public final TextView labelQuarter;

  @NonNull
  public final TextView labelQuarterPricing;

  @NonNull
  public final TextView labelSubscriptionTrial;

  @NonNull
  public final TextView labelTrialPricing;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextView textLabel;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout buttonAnnual, @NonNull RelativeLayout buttonQuarter,
      @NonNull RelativeLayout buttonTrial, @NonNull ImageView fillCheckAnnualIndicator,
      @NonNull ImageView fillCheckQuarterIndicator, @NonNull ImageView fillCheckTrialIndicator,
      @NonNull TextView firstLabel, @NonNull ImageView imageView, @NonNull TextView labelAnnual,
      @NonNull TextView labelAnnualPricing, @NonNull TextView labelQuarter,
      @NonNull TextView labelQuarterPricing, @NonNull TextView labelSubscriptionTrial,
      @NonNull TextView labelTrialPricing, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextView ratingLabel, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.buttonAnnual = buttonAnnual;
    this.buttonQuarter = buttonQuarter;
    this.buttonTrial = buttonTrial;
    this.fillCheckAnnualIndicator = fillCheckAnnualIndicator;
    this.fillCheckQuarterIndicator = fillCheckQuarterIndicator;
    this.fillCheckTrialIndicator = fillCheckTrialIndicator;
    this.firstLabel = firstLabel;
    this.imageView = imageView;
    this.labelAnnual = labelAnnual;
    this.labelAnnualPricing = labelAnnualPricing;
    this.labelQuarter = labelQuarter;
    this.labelQuarterPricing = labelQuarterPricing;
    this.labelSubscriptionTrial = labelSubscriptionTrial;
    this.labelTrialPricing = labelTrialPricing;
    this.ratingBar = ratingBar;
    this.ratingLabel = ratingLabel;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing; the caller must put getRoot into a view
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root rather than the
    // parent. The parent, if given, only lets the inflater build matching LayoutParams, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a lookup fails the root has already been added to the
    // parent when the exception leaves.
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block and reset before each lookup, so after a break it
    // holds the id that failed. If button_annual and button_quarter are found but button_trial is
    // not, id is R.id.button_trial and the message names that resource.
    missingId: {
      id = R.id.button_annual;
      RelativeLayout buttonAnnual = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnnual == null) {
        break missingId;
      }

      id = R.id.button_quarter;
      RelativeLayout buttonQuarter = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuarter == null) {
        break missingId;
      }

      id = R.id.button_trial;
      RelativeLayout buttonTrial = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrial == null) {
        break missingId;
      }

      id = R.id.fill_check_annual_indicator;
      ImageView fillCheckAnnualIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fillCheckAnnualIndicator == null) {
        break missingId;
      }

      id = R.id.fill_check_quarter_indicator;
      ImageView fillCheckQuarterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fillCheckQuarterIndicator == null) {
        break missingId;
      }

      id = R.id.fill_check_trial_indicator;
      ImageView fillCheckTrialIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fillCheckTrialIndicator == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.label_annual;
      TextView labelAnnual = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnual == null) {
        break missingId;
      }

      id = R.id.label_annual_pricing;
      TextView labelAnnualPricing = ViewBindings.findChildViewById(rootView, id);
      if (labelAnnualPricing == null) {
        break missingId;
      }

      id = R.id.label_quarter;
      TextView labelQuarter = ViewBindings.findChildViewById(rootView, id);
      if (labelQuarter == null) {
        break missingId;
      }

      id = R.id.label_quarter_pricing;
      TextView labelQuarterPricing = ViewBindings.findChildViewById(rootView, id);
      if (labelQuarterPricing == null) {
        break missingId;
      }

      id = R.id.label_subscription_trial;
      TextView labelSubscriptionTrial = ViewBindings.findChildViewById(rootView, id);
      if (labelSubscriptionTrial == null) {
        break missingId;
      }

      id = R.id.label_trial_pricing;
      TextView labelTrialPricing = ViewBindings.findChildViewById(rootView, id);
      if (labelTrialPricing == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      // findChildViewById is generic, so a view under R.id.rating_bar that is not an
      // AppCompatRatingBar fails with a ClassCastException at this assignment rather than reaching
      // the null check.
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast requires rootView itself to be
      // a ConstraintLayout.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, buttonAnnual,
          buttonQuarter, buttonTrial, fillCheckAnnualIndicator, fillCheckQuarterIndicator,
          fillCheckTrialIndicator, firstLabel, imageView, labelAnnual, labelAnnualPricing,
          labelQuarter, labelQuarterPricing, labelSubscriptionTrial, labelTrialPricing, ratingBar,
          ratingLabel, textLabel);
    }
    // The numeric id is turned into its resource name for a readable message; only the first
    // missing view, in the lookup order above, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
