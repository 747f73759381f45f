/*
 * Wraps an inflated program-card layout so callers reach its six child views through typed fields
 * instead of repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind finds every child by id, throws if any is absent, and otherwise builds the binding
 * through the private constructor. getRoot returns the same root bind received, so the fields
 * always point at views inside that root.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.R;

public final class ItemMainProgramCardBinding implements ViewBinding {
  /**
   * The root as passed to bind, cast to FrameLayout; bind throws ClassCastException when the
   * layout's top view is of another type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final MaterialButton buttonStart;

  @NonNull
  public final LinearLayout buttonVip;

  @NonNull
  public final TextView dayLabelView;

  @NonNull
  public final TextView timeLabelView;

  @NonNull
  public final TextView titleLabel;

  private ItemMainProgramCardBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyLabel,
      @NonNull MaterialButton buttonStart, @NonNull LinearLayout buttonVip,
      @NonNull TextView dayLabelView, @NonNull TextView timeLabelView,
      @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.buttonStart = buttonStart;
    this.buttonVip = buttonVip;
    this.dayLabelView = dayLabelView;
    this.timeLabelView = timeLabelView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainProgramCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainProgramCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attaching is left
    // off here and done explicitly below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_program_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainProgramCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Lookups run in the order written, so when several children are missing the first one reached
    // is reported: with buttonStart and titleLabel both absent, the message names buttonStart.
    missingId: {
      id = R.id.bodyLabel;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.buttonStart;
      MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.buttonVip;
      LinearLayout buttonVip = ViewBindings.findChildViewById(rootView, id);
      if (buttonVip == null) {
        break missingId;
      }

      id = R.id.dayLabelView;
      TextView dayLabelView = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelView == null) {
        break missingId;
      }

      id = R.id.timeLabelView;
      TextView timeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (timeLabelView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ItemMainProgramCardBinding((FrameLayout) rootView, bodyLabel, buttonStart,
          buttonVip, dayLabelView, timeLabelView, titleLabel);
    }
    // Reached only through a break; getResourceName turns the kept id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
