/*
 * Inflates the fragment_onboarding_toning layout and holds its ConstraintLayout root with body,
 * title and week TextViews. Both inflate overloads produce the tree and hand it to bind. bind
 * looks up the three IDs in order and either builds the binding with all of them or throws
 * NullPointerException naming the missing ID.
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

public final class FragmentOnboardingToningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView weekView;

  private FragmentOnboardingToningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyLabel, @NonNull TextView titleLabel, @NonNull TextView weekView) {
    // The constructor is private and only called by bind after every lookup has succeeded, so none
    // of these fields is null.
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
  public static FragmentOnboardingToningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingToningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_toning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root whether or not it was just added to parent, because
    // inflation itself never attaches it.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingToningBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A missing week_view, for example, reaches the break with id equal to R.id.week_view, and
    // getResourceName below turns that into the name shown in the message.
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

      return new FragmentOnboardingToningBinding((ConstraintLayout) rootView, bodyLabel, titleLabel,
          weekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
