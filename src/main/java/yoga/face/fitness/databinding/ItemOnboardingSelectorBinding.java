/*
 * Binds the onboarding selector item layout, exposing a card, its background container, an icon
 * and a text view as typed fields. Both inflate overloads end in bind, which finds the four
 * children under the root in a fixed order. It throws naming the first one absent, and otherwise
 * constructs the binding around a FrameLayout root. The fields are final and set once, so a
 * binding always refers to the views of the one layout instance it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import yoga.face.fitness.R;

public final class ItemOnboardingSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintBackgroundView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialCardView selectingCardView;

  @NonNull
  public final TextView textView;

  private ItemOnboardingSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintBackgroundView, @NonNull ImageView iconView,
      @NonNull MaterialCardView selectingCardView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintBackgroundView = constraintBackgroundView;
    this.iconView = iconView;
    this.selectingCardView = selectingCardView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but never attached by the inflater; the
    // explicit addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_onboarding_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingSelectorBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Order matters only for the report: if iconView and textView are both missing, the exception
    // names iconView because the break happens there.
    missingId: {
      id = R.id.constraintBackgroundView;
      ConstraintLayout constraintBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (constraintBackgroundView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.selectingCardView;
      MaterialCardView selectingCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectingCardView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All four lookups succeeded here; casting the root to FrameLayout throws ClassCastException
      // for any other root type.
      return new ItemOnboardingSelectorBinding((FrameLayout) rootView, constraintBackgroundView,
          iconView, selectingCardView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
