/*
 * Inflates the fragment_onboarding_skintype layout and keeps its ConstraintLayout root together
 * with a header label, a RecyclerView and a text label. Instances come only from the static
 * factories: inflate creates and optionally attaches the tree, then bind checks each of the three
 * IDs. bind throws NullPointerException naming the first one not found, so no field is ever null.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import yoga.face.fitness.R;

public final class FragmentOnboardingSkintypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  /**
   * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textLabel;

  private FragmentOnboardingSkintypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerLabel, @NonNull RecyclerView recyclerView,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.recyclerView = recyclerView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSkintypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSkintypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root. When
    // attaching is requested, addView does it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_skintype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSkintypeBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // If header_label is present but recycler_view is not, the break leaves id at
    // R.id.recycler_view and the message names that view.
    missingId: {
      id = R.id.header_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      return new FragmentOnboardingSkintypeBinding((ConstraintLayout) rootView, headerLabel,
          recyclerView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
