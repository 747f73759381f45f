/*
 * Inflates or binds the fragment_face_highlight layout and exposes its two labels and two image
 * views as typed final fields. Both inflate overloads end in bind, which looks each child up by id
 * in a fixed order and throws NullPointerException naming the first absent id, so a returned
 * binding never holds a null view.
 */
package com.elrono.show.face.scanning.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrono.show.face.scanning.R;

public final class FragmentFaceHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView analysisLabel;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final ImageView highlightImageView;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as root: bind passes the one cast root view into both constructor slots, so
   * getRoot() and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private FragmentFaceHighlightBinding(@NonNull ConstraintLayout root,
      @NonNull TextView analysisLabel, @NonNull TextView detailsLabel,
      @NonNull ImageView highlightImageView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.analysisLabel = analysisLabel;
    this.detailsLabel = detailsLabel;
    this.highlightImageView = highlightImageView;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFaceHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind expects; parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_face_highlight, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceHighlightBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.analysisLabel;
      TextView analysisLabel = rootView.findViewById(id);
      if (analysisLabel == null) {
        break missingId;
      }

      id = R.id.detailsLabel;
      TextView detailsLabel = rootView.findViewById(id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.highlightImageView;
      ImageView highlightImageView = rootView.findViewById(id);
      if (highlightImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout, since bind
      // checks only the children.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new FragmentFaceHighlightBinding((ConstraintLayout) rootView, analysisLabel,
          detailsLabel, highlightImageView, imageView, rootView2);
    }
    // id still holds the value set just before the failed lookup; for example, if detailsLabel is
    // absent, the name of R.id.detailsLabel is reported and the two image views are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
