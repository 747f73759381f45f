/*
 * Gives typed, final references to the three views of R.layout.item_blog: the project's
 * ImageView16x9 and two TextViews under a ConstraintLayout root. Both inflate overloads pass the
 * inflated root to bind, which finds each child by id in turn. It constructs the binding only if
 * all are present and otherwise throws with the missing id's resource name.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.R;
import yoga.face.fitness.views.ImageView16x9;

public final class ItemBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView16x9 imageView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView typeLabel;

  private ItemBlogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView16x9 imageView,
      @NonNull TextView titleLabel, @NonNull TextView typeLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleLabel = titleLabel;
    this.typeLabel = typeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the item root, with LayoutParams taken from
    // the parent when one is given; the addView below attaches only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.image_view;
      // The lookup is typed as ImageView16x9, so a view of another class under R.id.image_view
      // would fail with a ClassCastException rather than reach the null check.
      ImageView16x9 imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      return new ItemBlogBinding((ConstraintLayout) rootView, imageView, titleLabel, typeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
