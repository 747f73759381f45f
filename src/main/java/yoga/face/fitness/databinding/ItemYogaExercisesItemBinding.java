/*
 * Binds one exercise list item, made of a shaped image and a name label inside a RelativeLayout
 * root. Both inflate overloads end in bind, which finds the image first and the label second. If
 * either is absent it breaks out to throw with that id's resource name; otherwise it builds the
 * binding.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import yoga.face.fitness.R;

public final class ItemYogaExercisesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ShapeableImageView, so the view found under this id must be that class or a subclass
   * of it.
   */
  @NonNull
  public final ShapeableImageView imageReceiver;

  @NonNull
  public final TextView nameLabel;

  private ItemYogaExercisesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageReceiver, @NonNull TextView nameLabel) {
    this.rootView = rootView;
    this.imageReceiver = imageReceiver;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYogaExercisesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYogaExercisesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below runs when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yoga_exercises_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYogaExercisesItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // With both children missing, only imageReceiver is named, since its failed lookup breaks out
    // before nameLabel is searched.
    missingId: {
      id = R.id.imageReceiver;
      ShapeableImageView imageReceiver = ViewBindings.findChildViewById(rootView, id);
      if (imageReceiver == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      return new ItemYogaExercisesItemBinding((RelativeLayout) rootView, imageReceiver, nameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
