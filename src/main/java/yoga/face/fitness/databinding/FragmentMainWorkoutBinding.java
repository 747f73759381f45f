/*
 * Binds the fragment_main_workout layout, exposing a TextView, an ImageView, a ProgressBar and a
 * RecyclerView under a ConstraintLayout root. Callers get an instance through inflate or bind.
 * bind builds it only after finding all four views and otherwise throws with the first missing
 * ID's resource name.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import yoga.face.fitness.R;

public final class FragmentMainWorkoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the ID recycler_view, not recyclerView, so the layout must use the underscored
   * name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMainWorkoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNameView, @NonNull ImageView buttonShare,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appNameView = appNameView;
    this.buttonShare = buttonShare;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the addView below performs that
    // step, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_main_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWorkoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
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

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the last lookup. If it alone fails, the three views above were found but are
      // discarded, and the message names recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout.
      return new FragmentMainWorkoutBinding((ConstraintLayout) rootView, appNameView, buttonShare,
          progressBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
