/*
 * Inflates the fragment_onboarding_awakening layout and exposes its ConstraintLayout root plus
 * three TextViews for body, title and week text. The inflate overloads build the view tree and
 * hand it to bind. bind resolves the three IDs in order and either returns a binding holding all
 * of them or throws a NullPointerException naming the ID it failed on.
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

public final class FragmentOnboardingAwakeningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView weekView;

  private FragmentOnboardingAwakeningBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnboardingAwakeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAwakeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does the attaching instead, so bind gets the
    // layout's own root rather than the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_awakening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAwakeningBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run body, title, then week, and the first null jumps to the throw. For example, a
    // missing week_view leaves id at R.id.week_view for getResourceName.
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

      return new FragmentOnboardingAwakeningBinding((ConstraintLayout) rootView, bodyLabel,
          titleLabel, weekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
