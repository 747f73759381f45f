/*
 * Binds the fragment_blog layout, exposing a TextView, an ImageView and a RecyclerView under a
 * ConstraintLayout root. Each inflate path ends in bind, which checks the three IDs in that order
 * and either builds the wrapper or throws naming the first missing one.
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

import yoga.face.fitness.R;

public final class FragmentBlogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final ImageView buttonShare;

  /**
   * Bound from the ID recyclerView, whereas FragmentMainWorkoutBinding looks up its list under
   * recycler_view, so the two layouts are not interchangeable.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBlogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameView,
      @NonNull ImageView buttonShare, @NonNull RecyclerView recyclerView) {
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
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here defers attaching to the explicit addView, while a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // If appNameView is found but buttonShare is not, the block is left with id set to
    // buttonShare's ID and recyclerView is never searched.
    missingId: {
      id = R.id.appNameView;
      TextView appNameView = rootView.findViewById(id);
      if (appNameView == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      ImageView buttonShare = rootView.findViewById(id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBlogBinding((ConstraintLayout) rootView, appNameView, buttonShare,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
