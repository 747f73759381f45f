/*
 * Inflates the fragment_onboarding_facetype layout and binds its ConstraintLayout root to a header
 * label, a RecyclerView and a text label. Instances come from inflate, which adds the root to a
 * parent on request and then calls bind, or from bind on an already inflated view. bind checks
 * each ID and refuses to build a partial binding.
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

public final class FragmentOnboardingFacetypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout, which is why bind casts its argument to that
   * type. A root of any other type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textLabel;

  private FragmentOnboardingFacetypeBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingFacetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFacetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_facetype, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through inflate means the inflated layout, not the
      // parent, is what reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFacetypeBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // The recycler_view lookup runs only if header_label was found, so the exception always names
    // the earliest missing ID in this order.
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

      return new FragmentOnboardingFacetypeBinding((ConstraintLayout) rootView, headerLabel,
          recyclerView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
