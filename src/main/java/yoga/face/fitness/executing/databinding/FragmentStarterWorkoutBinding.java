/*
 * Holds typed references to the two text labels of the starter-workout fragment layout, whose root
 * is a LinearLayout. inflate creates the layout and hands its root to bind. bind looks up both
 * labels by id and either builds the binding or throws, naming the first missing id.
 */
package yoga.face.fitness.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import yoga.face.fitness.executing.R;

public final class FragmentStarterWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tickLabel;

  @NonNull
  public final TextView timeLabel;

  private FragmentStarterWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tickLabel, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.tickLabel = tickLabel;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStarterWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarterWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent, if given, only supplies layout params, and
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_starter_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarterWorkoutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // After a break, id still holds the id of the label not found; tickLabel is checked first, so
    // if both are missing the message names tickLabel.
    missingId: {
      id = R.id.tickLabel;
      TextView tickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tickLabel == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new FragmentStarterWorkoutBinding((LinearLayout) rootView, tickLabel, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
