/*
 * Binds the fragment_face_confirmation layout, giving typed fields for two MaterialButtons, an
 * ImageView and a TextView under a ConstraintLayout root. inflate creates the tree and delegates
 * to bind. bind resolves the four IDs in declaration order and breaks out at the first missing one
 * to throw with its resource name; otherwise it builds the wrapper, so every field is non-null.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.R;

public final class FragmentFaceConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * continueButton and retakeButton share the MaterialButton type and are told apart only by their
   * IDs, so swapping the IDs in the layout would swap the fields without any error.
   */
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton retakeButton;

  @NonNull
  public final TextView skinAnalysisLabel;

  private FragmentFaceConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull ImageView imageView,
      @NonNull MaterialButton retakeButton, @NonNull TextView skinAnalysisLabel) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.imageView = imageView;
    this.retakeButton = retakeButton;
    this.skinAnalysisLabel = skinAnalysisLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params and
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.retakeButton;
      MaterialButton retakeButton = rootView.findViewById(id);
      if (retakeButton == null) {
        break missingId;
      }

      id = R.id.skinAnalysisLabel;
      TextView skinAnalysisLabel = rootView.findViewById(id);
      if (skinAnalysisLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root other than a ConstraintLayout
      // fails the cast.
      return new FragmentFaceConfirmationBinding((ConstraintLayout) rootView, continueButton,
          imageView, retakeButton, skinAnalysisLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
