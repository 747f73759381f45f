/*
 * Binds the yoga exercises header layout: inflate builds it, and bind requires the header label
 * under the LinearLayout root, throwing with the label's resource name if it is absent.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.R;

public final class ItemYogaExercisesHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's one required child, set once by the private constructor.
   */
  @NonNull
  public final TextView headerLabel;

  private ItemYogaExercisesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYogaExercisesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYogaExercisesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent when one is given, but attaching is done only below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_yoga_exercises_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYogaExercisesHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.headerLabel;
    TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
    if (headerLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's top view is a LinearLayout; any other root type throws
    // ClassCastException here, after the label check has passed.
    return new ItemYogaExercisesHeaderBinding((LinearLayout) rootView, headerLabel);
  }
}
