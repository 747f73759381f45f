/*
 * Inflates or binds the fragment_face_recognition layout and hands the caller typed references to
 * its capture and skip buttons, two labels, camera preview, scanning image and
 * FaceShotFrameLayout. Both inflate overloads funnel into bind, which resolves seven children by
 * id in declaration order and throws NullPointerException naming the first one absent, so every
 * public field of a returned binding is non-null. The root ConstraintLayout is kept privately and
 * reached only through getRoot().
 */
package com.elrono.show.face.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrono.show.face.scanning.FaceShotFrameLayout;
import com.elrono.show.face.scanning.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentFaceRecognitionBinding implements ViewBinding {
  /**
   * The layout's top view, kept so that the caller can install it, for example as a fragment's
   * content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonCapture;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final TextView detectionLabel;

  @NonNull
  public final PreviewView previewCameraView;

  @NonNull
  public final ImageView scanningImageView;

  @NonNull
  public final FaceShotFrameLayout shotFrameView;

  @NonNull
  public final TextView skinAnalysisLabel;

  private FragmentFaceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonCapture, @NonNull MaterialButton buttonSkip,
      @NonNull TextView detectionLabel, @NonNull PreviewView previewCameraView,
      @NonNull ImageView scanningImageView, @NonNull FaceShotFrameLayout shotFrameView,
      @NonNull TextView skinAnalysisLabel) {
    this.rootView = rootView;
    this.buttonCapture = buttonCapture;
    this.buttonSkip = buttonSkip;
    this.detectionLabel = detectionLabel;
    this.previewCameraView = previewCameraView;
    this.scanningImageView = scanningImageView;
    this.shotFrameView = shotFrameView;
    this.skinAnalysisLabel = skinAnalysisLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the layout root that bind must
    // receive; parent, when present, only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_face_recognition, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceRecognitionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.buttonCapture;
      // findViewById is generic, so a view with this id but another class makes the assignment
      // throw ClassCastException rather than break to the missing-id report.
      AppCompatButton buttonCapture = rootView.findViewById(id);
      if (buttonCapture == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      MaterialButton buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.detectionLabel;
      TextView detectionLabel = rootView.findViewById(id);
      if (detectionLabel == null) {
        break missingId;
      }

      id = R.id.previewCameraView;
      PreviewView previewCameraView = rootView.findViewById(id);
      if (previewCameraView == null) {
        break missingId;
      }

      id = R.id.scanningImageView;
      ImageView scanningImageView = rootView.findViewById(id);
      if (scanningImageView == null) {
        break missingId;
      }

      id = R.id.shotFrameView;
      // Same lookup as the others, but the expected type is the app's FaceShotFrameLayout, so the
      // layout must declare that class for this id.
      FaceShotFrameLayout shotFrameView = rootView.findViewById(id);
      if (shotFrameView == null) {
        break missingId;
      }

      id = R.id.skinAnalysisLabel;
      TextView skinAnalysisLabel = rootView.findViewById(id);
      if (skinAnalysisLabel == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout; this happens only after all seven children were found.
      return new FragmentFaceRecognitionBinding((ConstraintLayout) rootView, buttonCapture,
          buttonSkip, detectionLabel, previewCameraView, scanningImageView, shotFrameView,
          skinAnalysisLabel);
    }
    // id keeps the last id assigned, which is the one whose lookup returned null; for example, if
    // previewCameraView is absent, its resource name is reported and the remaining three ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
