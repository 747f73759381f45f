/*
 * Binds the fragment_gift_suggestion layout: a LinearLayout root with an ImageButton, a
 * LottieAnimationView, a MaterialButton and a TextView as final fields. Both inflate overloads
 * lead into bind, which resolves each ID in field order. It reports the first absent view by
 * resource name through a NullPointerException and builds the instance only when all four exist.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.R;

public final class FragmentGiftSuggestionBinding implements ViewBinding {
  /**
   * The root's static type is LinearLayout, matching the cast in bind and getRoot's return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final TextView suggestionLabel;

  private FragmentGiftSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LottieAnimationView lottieView,
      @NonNull MaterialButton openButton, @NonNull TextView suggestionLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lottieView = lottieView;
    this.openButton = openButton;
    this.suggestionLabel = suggestionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through addView on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_gift_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // For example, a layout without lottieView leaves the block right after closeButton succeeds,
    // with id equal to lottieView's ID, and openButton and suggestionLabel are never looked up.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lottieView;
      // LottieAnimationView comes from the Lottie library, so the layout must declare that class
      // or a subclass under this ID for the assignment's cast to pass.
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.openButton;
      MaterialButton openButton = rootView.findViewById(id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.suggestionLabel;
      TextView suggestionLabel = rootView.findViewById(id);
      if (suggestionLabel == null) {
        break missingId;
      }

      return new FragmentGiftSuggestionBinding((LinearLayout) rootView, closeButton, lottieView,
          openButton, suggestionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
