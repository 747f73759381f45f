/*
 * Inflates the fragment_onboarding_loading layout and binds its ConstraintLayout root to a header
 * label, a Lottie animation view and a text label. The inflate overloads create the tree,
 * optionally attach it, then defer to bind. bind requires all three child IDs and throws
 * NullPointerException naming the first missing one rather than returning a binding with null
 * fields.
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

import com.airbnb.lottie.LottieAnimationView;

import yoga.face.fitness.R;

public final class FragmentOnboardingLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  /**
   * Typed as LottieAnimationView, so the view with ID lottie_view must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView textLabel;

  private FragmentOnboardingLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerLabel, @NonNull LottieAnimationView lottieView,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.lottieView = lottieView;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached by the inflater, so bind always
    // receives the layout's own root. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_onboarding_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLoadingBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.header_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      return new FragmentOnboardingLoadingBinding((ConstraintLayout) rootView, headerLabel,
          lottieView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
