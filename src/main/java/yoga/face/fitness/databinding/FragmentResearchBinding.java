/*
 * Binds the research screen layout, rooted at a FrameLayout, to typed fields for its title, body,
 * header image, scroll view and two material buttons. `inflate` produces the view tree and
 * delegates to `bind`, which checks six child IDs one after another and builds the binding only
 * when every one resolves. Each check overwrites a shared `id` variable before its lookup, so a
 * break out of the labeled block leaves `id` naming the first absent view. That ID becomes the
 * text of a NullPointerException. Fields are final and set once in the private constructor, so
 * instances come only from `bind`.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.R;

public final class FragmentResearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  private FragmentResearchBinding(@NonNull FrameLayout rootView, @NonNull TextView bodyView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton downloadButton,
      @NonNull ImageView headerImageView, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.cancelButton = cancelButton;
    this.downloadButton = downloadButton;
    this.headerImageView = headerImageView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to `parent` only when `attachToParent` is true, so a
    // true value needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_research, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checks follow the constructor's parameter order. For example, with `body_view` present but
      // `header_image_view` and `title_view` both missing, the exception names
      // `header_image_view`.
      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The lookup result is assigned to a NestedScrollView, so the view with this ID must be that
      // class or a subclass, or the assignment throws a ClassCastException.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast fails.
      return new FragmentResearchBinding((FrameLayout) rootView, bodyView, cancelButton,
          downloadButton, headerImageView, scrollView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
