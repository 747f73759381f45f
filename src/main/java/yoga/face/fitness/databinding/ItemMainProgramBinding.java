/*
 * Gives typed, final references to the four children of R.layout.item_main_program: two TextViews,
 * a ShapeableImageView and an ImageView under a ConstraintLayout root. Both inflate overloads end
 * in bind, which finds details_label, imageView, substract_view and title_label in that order. It
 * constructs the binding only when all are present, and otherwise throws naming the first missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import yoga.face.fitness.R;

public final class ItemMainProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailsLabel;

  /**
   * Typed as the Material ShapeableImageView, so the view under R.id.imageView must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final ImageView substractView;

  @NonNull
  public final TextView titleLabel;

  private ItemMainProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsLabel, @NonNull ShapeableImageView imageView,
      @NonNull ImageView substractView, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.detailsLabel = detailsLabel;
    this.imageView = imageView;
    this.substractView = substractView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the result as the item's own root; the addView below
    // attaches it only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_main_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainProgramBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      // This id is spelled imageView, unlike the snake_case ids around it, so the layout must keep
      // that exact id for the lookup to match.
      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.substract_view;
      ImageView substractView = ViewBindings.findChildViewById(rootView, id);
      if (substractView == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      return new ItemMainProgramBinding((ConstraintLayout) rootView, detailsLabel, imageView,
          substractView, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
