/*
 * Gives typed, final references to the views of R.layout.fragment_yoga_set, whose root is a
 * LinearLayout. Its children include a NestedScrollView, a MaterialButton, text labels and the
 * project's WorkoutVideoView. Both inflate overloads end in bind, which looks up all eight
 * children by id in a fixed order and constructs the binding only when none is missing. Otherwise
 * bind throws with the resource name of the first absent id.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.R;
import yoga.face.fitness.views.video.WorkoutVideoView;

public final class FragmentYogaSetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout rather than the generic View
   * of ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalHeaderLabel;

  @NonNull
  public final TextView additionalInfoLabel;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView descriptionHeaderLabel;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Declared as WorkoutVideoView, so the view under R.id.tft_video_widget must be that class or a
   * subclass, or bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final WorkoutVideoView tftVideoWidget;

  @NonNull
  public final TextView titleLabel;

  private FragmentYogaSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalHeaderLabel, @NonNull TextView additionalInfoLabel,
      @NonNull TextView bodyLabel, @NonNull TextView descriptionHeaderLabel,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton shareButton,
      @NonNull WorkoutVideoView tftVideoWidget, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.additionalHeaderLabel = additionalHeaderLabel;
    this.additionalInfoLabel = additionalInfoLabel;
    this.bodyLabel = bodyLabel;
    this.descriptionHeaderLabel = descriptionHeaderLabel;
    this.nestedScrollView = nestedScrollView;
    this.shareButton = shareButton;
    this.tftVideoWidget = tftVideoWidget;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYogaSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent false is the only value that works, and this overload
    // always passes it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYogaSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply LayoutParams, while
    // the explicit addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_yoga_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYogaSetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Declaring id before the block lets the error path read whichever id was set last. For
    // instance, a layout with every view except share_button leaves id at R.id.share_button.
    missingId: {
      id = R.id.additional_header_label;
      TextView additionalHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalHeaderLabel == null) {
        break missingId;
      }

      id = R.id.additional_info_label;
      TextView additionalInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoLabel == null) {
        break missingId;
      }

      id = R.id.body_label;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.description_header_label;
      TextView descriptionHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHeaderLabel == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.share_button;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tft_video_widget;
      WorkoutVideoView tftVideoWidget = ViewBindings.findChildViewById(rootView, id);
      if (tftVideoWidget == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind must be given this layout's root itself, not one of its
      // children or a wrapper.
      return new FragmentYogaSetBinding((LinearLayout) rootView, additionalHeaderLabel,
          additionalInfoLabel, bodyLabel, descriptionHeaderLabel, nestedScrollView, shareButton,
          tftVideoWidget, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
