/*
 * Inflates the fragment_onboarding_lifting layout and holds its ConstraintLayout root with title,
 * body and week TextViews. Callers get an instance from inflate, which inflates and optionally
 * attaches the root before passing it to bind, or from bind directly. bind either returns an
 * instance with every view resolved or throws NullPointerException with the missing ID's resource
 * name.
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

import yoga.face.fitness.R;

public final class FragmentOnboardingLiftingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView weekView;

  private FragmentOnboardingLiftingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull TextView titleLabel, @NonNull TextView weekView) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.titleLabel = titleLabel;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingLiftingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater applies no container layout params to the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingLiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_lifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingLiftingBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Body, title and week are resolved in that order, and the first null result skips the
    // constructor call. So a missing title_label throws before week_view is ever looked up.
    missingId: {
      id = R.id.body_label;
      TextView bodyLabel = rootView.findViewById(id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.week_view;
      TextView weekView = rootView.findViewById(id);
      if (weekView == null) {
        break missingId;
      }

      return new FragmentOnboardingLiftingBinding((ConstraintLayout) rootView, bodyLabel, titleLabel,
          weekView);
    }
    // getResourceName turns the numeric ID kept in id into its package-qualified resource name, so
    // the message shows a readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
