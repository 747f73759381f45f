/*
 * Gives a typed, final reference to the single TextView of R.layout.item_language_header inside
 * its ConstraintLayout root. inflate hands the root to bind, which throws when header_label is
 * missing.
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

public final class ItemLanguageHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  private ItemLanguageHeaderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the returned view is always this layout's root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageHeaderBinding bind(@NonNull View rootView) {
    // With only one child to find, the lookup needs no labeled block, because the id is still at
    // hand for the error message.
    int id = R.id.header_label;
    TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
    if (headerLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires rootView to be a ConstraintLayout, or a ClassCastException is thrown after
    // the lookup succeeded.
    return new ItemLanguageHeaderBinding((ConstraintLayout) rootView, headerLabel);
  }
}
