/*
 * Binds the small header layout: inflate creates the layout and hands its root to bind, which
 * requires one child, the header label, and keeps it with the root for callers.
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

public final class ItemMainSmallHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  private ItemMainSmallHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSmallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSmallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters for the root; attaching happens below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_main_small_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSmallHeaderBinding bind(@NonNull View rootView) {
    // With a single required child no labeled block is needed: a failed lookup goes straight to
    // the throw, which names the id through getResourceName.
    int id = R.id.headerLabel;
    TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
    if (headerLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException.
    return new ItemMainSmallHeaderBinding((ConstraintLayout) rootView, headerLabel);
  }
}
