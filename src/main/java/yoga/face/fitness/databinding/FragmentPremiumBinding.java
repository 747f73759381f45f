/*
 * Binds the premium screen layout to typed fields for a text view, a share image view and a
 * recycler view. Either `inflate` method builds the layout and passes its root to `bind`. `bind`
 * looks up the three children in a fixed order and constructs the binding only once all are found,
 * so callers can use every field without null checks. A missing child ends in a
 * NullPointerException naming its resource ID.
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

public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameView;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appNameView,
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
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place `getRoot()` into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false here gives the root the parent's layout params; the view is
    // added below only when requested.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, so if both `button_share` and `recyclerView` are absent, the
      // error names only `button_share`, because the break happens at the second check.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPremiumBinding((ConstraintLayout) rootView, appNameView, buttonShare,
          recyclerView);
    }
    // `getResourceName` gives the qualified resource name of the ID that failed, which makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
