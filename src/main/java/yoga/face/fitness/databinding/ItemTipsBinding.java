/*
 * Binds the tips item layout, which has a day panel and a night panel, each with an image and two
 * labels, plus a daily-care label and a guideline. inflate creates the layout and passes its root
 * to bind. bind looks up all ten children under the root in a fixed order and stops at the first
 * missing one to throw with its resource name. Otherwise it hands the ten views to the private
 * constructor.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.R;

public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonDay;

  @NonNull
  public final ConstraintLayout buttonNight;

  @NonNull
  public final TextView dailyCareView;

  @NonNull
  public final TextView dayBottomLabel;

  @NonNull
  public final TextView dayTopLabel;

  @NonNull
  public final ImageView dayTopView;

  /**
   * Found by id like the visible children, so removing or renaming the guideline in the layout
   * also makes bind throw.
   */
  @NonNull
  public final Guideline dividerGuideline;

  @NonNull
  public final TextView nightBottomLabel;

  @NonNull
  public final TextView nightTopLabel;

  @NonNull
  public final ImageView nightTopView;

  /**
   * Private: instances come only from bind, which passes every view non-null after checking each
   * lookup.
   */
  private ItemTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonDay, @NonNull ConstraintLayout buttonNight,
      @NonNull TextView dailyCareView, @NonNull TextView dayBottomLabel,
      @NonNull TextView dayTopLabel, @NonNull ImageView dayTopView,
      @NonNull Guideline dividerGuideline, @NonNull TextView nightBottomLabel,
      @NonNull TextView nightTopLabel, @NonNull ImageView nightTopView) {
    this.rootView = rootView;
    this.buttonDay = buttonDay;
    this.buttonNight = buttonNight;
    this.dailyCareView = dailyCareView;
    this.dayBottomLabel = dayBottomLabel;
    this.dayTopLabel = dayTopLabel;
    this.dayTopView = dayTopView;
    this.dividerGuideline = dividerGuideline;
    this.nightBottomLabel = nightBottomLabel;
    this.nightTopLabel = nightTopLabel;
    this.nightTopView = nightTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is explicit below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Ten lookups run in sequence; with dayTopView and nightTopView both missing, the message
    // names dayTopView, since the first failing lookup breaks out and later ones never run.
    missingId: {
      id = R.id.buttonDay;
      ConstraintLayout buttonDay = ViewBindings.findChildViewById(rootView, id);
      if (buttonDay == null) {
        break missingId;
      }

      id = R.id.buttonNight;
      ConstraintLayout buttonNight = ViewBindings.findChildViewById(rootView, id);
      if (buttonNight == null) {
        break missingId;
      }

      id = R.id.dailyCareView;
      TextView dailyCareView = ViewBindings.findChildViewById(rootView, id);
      if (dailyCareView == null) {
        break missingId;
      }

      id = R.id.dayBottomLabel;
      TextView dayBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayBottomLabel == null) {
        break missingId;
      }

      id = R.id.dayTopLabel;
      TextView dayTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayTopLabel == null) {
        break missingId;
      }

      id = R.id.dayTopView;
      ImageView dayTopView = ViewBindings.findChildViewById(rootView, id);
      if (dayTopView == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.nightBottomLabel;
      TextView nightBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (nightBottomLabel == null) {
        break missingId;
      }

      id = R.id.nightTopLabel;
      TextView nightTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (nightTopLabel == null) {
        break missingId;
      }

      id = R.id.nightTopView;
      ImageView nightTopView = ViewBindings.findChildViewById(rootView, id);
      if (nightTopView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The argument order must match the constructor's
      // parameters, because several share the type TextView or ConstraintLayout and a swap would
      // still compile.
      return new ItemTipsBinding((ConstraintLayout) rootView, buttonDay, buttonNight, dailyCareView,
          dayBottomLabel, dayTopLabel, dayTopView, dividerGuideline, nightBottomLabel,
          nightTopLabel, nightTopView);
    }
    // Reached only by a break, when id still holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
