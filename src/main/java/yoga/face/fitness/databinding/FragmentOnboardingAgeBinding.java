/*
 * Inflates the fragment_onboarding_age layout and keeps typed references to its FrameLayout root,
 * two text labels, an input container and a NumberPicker. Both inflate overloads end in bind,
 * which looks up every required ID and throws a NullPointerException naming the first one that is
 * absent. A binding is therefore only built when all four child views exist.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import yoga.face.fitness.R;

public final class FragmentOnboardingAgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView textLabel;

  private FragmentOnboardingAgeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerLabel, @NonNull FrameLayout inputContainer,
      @NonNull NumberPicker numberPicker, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.inputContainer = inputContainer;
    this.numberPicker = numberPicker;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAgeBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out past the return with id still set to that lookup's ID. So if only
    // number_picker is missing, the message names number_picker.
    missingId: {
      id = R.id.header_label;
      TextView headerLabel = rootView.findViewById(id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = rootView.findViewById(id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      return new FragmentOnboardingAgeBinding((FrameLayout) rootView, headerLabel, inputContainer,
          numberPicker, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
