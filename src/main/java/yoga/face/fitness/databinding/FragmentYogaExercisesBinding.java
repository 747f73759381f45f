/*
 * Gives typed, final references to the three views of R.layout.fragment_yoga_exercises: a
 * TextView, an ImageView and a RecyclerView. Inflation builds the tree, optionally attaches it to
 * a parent, and hands the root to bind. bind finds each child by id before calling the private
 * constructor, and a missing child makes it throw rather than return.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.R;

public final class FragmentYogaExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentYogaExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNameView, @NonNull ImageView buttonShare,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appNameView = appNameView;
    this.buttonShare = buttonShare;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYogaExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYogaExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned View is the layout root, not
    // the parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_yoga_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYogaExercisesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the child that was not found. For
    // example, it holds R.id.button_share when app_name_view was found but button_share was not.
    missingId: {
      id = R.id.app_name_view;
      TextView appNameView = ViewBindings.findChildViewById(rootView, id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.button_share;
      ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; the three ids are only
      // searched under it.
      return new FragmentYogaExercisesBinding((ConstraintLayout) rootView, appNameView, buttonShare,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
