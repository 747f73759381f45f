/*
 * Inflates the fragment_onboarding_signin layout and binds its LinearLayout root to a body label,
 * Facebook and Google MaterialButtons, and a text label. inflate builds the tree, optionally adds
 * it to parent, and delegates to bind. bind finds the four child IDs in turn and throws
 * NullPointerException naming the first absent ID, so a returned binding always has all fields
 * set.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.R;

public final class FragmentOnboardingSigninBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so this binding only fits a layout whose top-level
   * view is a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final MaterialButton buttonFacebook;

  @NonNull
  public final MaterialButton buttonGoogle;

  @NonNull
  public final TextView textLabel;

  private FragmentOnboardingSigninBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyLabel, @NonNull MaterialButton buttonFacebook,
      @NonNull MaterialButton buttonGoogle, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.buttonFacebook = buttonFacebook;
    this.buttonGoogle = buttonGoogle;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false, so the layout root rather than parent is
    // passed to bind. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSigninBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The body label is found under the ID bodyLabel, written in camel case unlike the other IDs
      // here, so the layout must declare exactly that name.
      id = R.id.bodyLabel;
      TextView bodyLabel = rootView.findViewById(id);
      if (bodyLabel == null) {
        break missingId;
      }

      // Both buttons are required. If button_facebook is missing, id stays at that value and the
      // Google lookup never runs.
      id = R.id.button_facebook;
      MaterialButton buttonFacebook = rootView.findViewById(id);
      if (buttonFacebook == null) {
        break missingId;
      }

      id = R.id.button_google;
      MaterialButton buttonGoogle = rootView.findViewById(id);
      if (buttonGoogle == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      return new FragmentOnboardingSigninBinding((LinearLayout) rootView, bodyLabel,
          buttonFacebook, buttonGoogle, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
