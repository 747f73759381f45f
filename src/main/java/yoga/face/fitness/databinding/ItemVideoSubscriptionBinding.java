/*
 * Binds the video subscription item layout, whose only required child is an ExoPlayer PlayerView;
 * inflate produces the layout and bind checks for that view before wrapping it with the
 * ConstraintLayout root.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import yoga.face.fitness.R;

public final class ItemVideoSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view is held here; this binding creates no player and manages none.
   */
  @NonNull
  public final PlayerView videoView;

  private ItemVideoSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; addView below runs when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_video_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSubscriptionBinding bind(@NonNull View rootView) {
    int id = R.id.videoView;
    PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
    // When the view is missing, its id is turned into a resource name and reported in a
    // NullPointerException.
    if (videoView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemVideoSubscriptionBinding((ConstraintLayout) rootView, videoView);
  }
}
