/*
 * Gives typed, final references to two ImageViews and a TextView inside the RelativeLayout root of
 * R.layout.item_language. Inflation hands the root to bind, which checks flag_image_view,
 * selection_image_view and title_label in that order. It builds the binding only when all three
 * exist, and reports the first absent one by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final ImageView selectionImageView;

  @NonNull
  public final TextView titleLabel;

  /**
   * Private, so bind is the single path to an instance, and each argument has already passed a
   * null check.
   */
  private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flagImageView,
      @NonNull ImageView selectionImageView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.flagImageView = flagImageView;
    this.selectionImageView = selectionImageView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams here; the addView below does the attaching
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flag_image_view;
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.selection_image_view;
      ImageView selectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectionImageView == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast means bind accepts only a RelativeLayout root; any other root type throws a
      // ClassCastException after all three lookups succeed.
      return new ItemLanguageBinding((RelativeLayout) rootView, flagImageView, selectionImageView,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
