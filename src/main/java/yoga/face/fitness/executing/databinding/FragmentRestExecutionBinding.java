/*
 * Holds typed references to the views of the rest-execution fragment layout, so callers can reach
 * them without repeated id lookups. A caller gets an instance in one of two ways: an inflate
 * overload inflates the layout and passes its root to bind, or bind is called directly on a root
 * that is already inflated. bind resolves every child by id. It returns a filled binding only when
 * all required views exist, and otherwise throws with the resource name of the first absent one.
 * The views are kept in public final fields, and getRoot returns the top-level ConstraintLayout
 * they were found under.
 */
package yoga.face.fitness.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.base.view.WorkoutVideoWidget;
import yoga.face.fitness.executing.ArcProgressBar;
import yoga.face.fitness.executing.R;
import yoga.face.fitness.executing.ShadowRingView;

public final class FragmentRestExecutionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1;

  /**
   * May be null: bind looks this barrier up but, unlike every other child, does not stop when it
   * is absent, so callers must check it before use.
   */
  @Nullable
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ConstraintLayout bottomControlLayout;

  @NonNull
  public final ImageView buttonControl;

  @NonNull
  public final ImageButton buttonPrevious;

  @NonNull
  public final MaterialButton buttonReadInstructions;

  @NonNull
  public final ImageView dividerView1;

  @NonNull
  public final ImageView dividerView2;

  @NonNull
  public final TextView gymnasticNameView;

  @NonNull
  public final TextView haveRestStaticLabel;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView nextExerciseNameView;

  @NonNull
  public final ArcProgressBar progressIndicator;

  @NonNull
  public final LinearLayout repeatsLayout;

  @NonNull
  public final TextView repeatsStaticLabel;

  @NonNull
  public final TextView repeatsView;

  @NonNull
  public final TextView setStaticLabel;

  @NonNull
  public final TextView setView;

  @NonNull
  public final LinearLayout setsLayout;

  @NonNull
  public final ShadowRingView shadowIndicator;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final LinearLayout skipLayout;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final WorkoutVideoWidget videoWidget;

  /**
   * Private, so instances come only from bind, which passes every required view after checking it
   * is non-null; the arguments are stored as given, with no further checks.
   */
  private FragmentRestExecutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @Nullable Barrier barrier2, @NonNull Barrier barrierBottom,
      @NonNull ConstraintLayout bottomControlLayout, @NonNull ImageView buttonControl,
      @NonNull ImageButton buttonPrevious, @NonNull MaterialButton buttonReadInstructions,
      @NonNull ImageView dividerView1, @NonNull ImageView dividerView2,
      @NonNull TextView gymnasticNameView, @NonNull TextView haveRestStaticLabel,
      @NonNull ImageButton nextButton, @NonNull TextView nextExerciseNameView,
      @NonNull ArcProgressBar progressIndicator, @NonNull LinearLayout repeatsLayout,
      @NonNull TextView repeatsStaticLabel, @NonNull TextView repeatsView,
      @NonNull TextView setStaticLabel, @NonNull TextView setView, @NonNull LinearLayout setsLayout,
      @NonNull ShadowRingView shadowIndicator, @NonNull MaterialButton skipButton,
      @NonNull LinearLayout skipLayout, @NonNull TextView timeLabel,
      @NonNull WorkoutVideoWidget videoWidget) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrierBottom = barrierBottom;
    this.bottomControlLayout = bottomControlLayout;
    this.buttonControl = buttonControl;
    this.buttonPrevious = buttonPrevious;
    this.buttonReadInstructions = buttonReadInstructions;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.gymnasticNameView = gymnasticNameView;
    this.haveRestStaticLabel = haveRestStaticLabel;
    this.nextButton = nextButton;
    this.nextExerciseNameView = nextExerciseNameView;
    this.progressIndicator = progressIndicator;
    this.repeatsLayout = repeatsLayout;
    this.repeatsStaticLabel = repeatsStaticLabel;
    this.repeatsView = repeatsView;
    this.setStaticLabel = setStaticLabel;
    this.setView = setView;
    this.setsLayout = setsLayout;
    this.shadowIndicator = shadowIndicator;
    this.skipButton = skipButton;
    this.skipLayout = skipLayout;
    this.timeLabel = timeLabel;
    this.videoWidget = videoWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, so after inflate(inflater, parent, true) it
    // is the view already added to parent.
    return rootView;
  }

  @NonNull
  public static FragmentRestExecutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestExecutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here and attachment is done by hand below; passing parent still lets
    // the inflater build layout params for the root from that container.
    View root = inflater.inflate(R.layout.fragment_rest_execution, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRestExecutionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below with a
    // single break; a successful run returns from inside the block, so the lines after it run only
    // on failure.
    missingId: {
      // id is set before every lookup so that, after a break, it holds the id of the view that was
      // not found.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      // No null check here: a missing barrier2 is allowed and passed on to the constructor as
      // null.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.barrier_bottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.bottom_control_layout;
      ConstraintLayout bottomControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlLayout == null) {
        break missingId;
      }

      id = R.id.button_control;
      ImageView buttonControl = ViewBindings.findChildViewById(rootView, id);
      if (buttonControl == null) {
        break missingId;
      }

      id = R.id.button_previous;
      ImageButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.button_read_instructions;
      MaterialButton buttonReadInstructions = ViewBindings.findChildViewById(rootView, id);
      if (buttonReadInstructions == null) {
        break missingId;
      }

      id = R.id.divider_view1;
      ImageView dividerView1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.divider_view2;
      ImageView dividerView2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerView2 == null) {
        break missingId;
      }

      id = R.id.gymnastic_name_view;
      TextView gymnasticNameView = ViewBindings.findChildViewById(rootView, id);
      if (gymnasticNameView == null) {
        break missingId;
      }

      id = R.id.have_rest_static_label;
      TextView haveRestStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (haveRestStaticLabel == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_exercise_name_view;
      TextView nextExerciseNameView = ViewBindings.findChildViewById(rootView, id);
      if (nextExerciseNameView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ArcProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.repeats_layout;
      LinearLayout repeatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatsLayout == null) {
        break missingId;
      }

      id = R.id.repeats_static_label;
      TextView repeatsStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (repeatsStaticLabel == null) {
        break missingId;
      }

      id = R.id.repeats_view;
      TextView repeatsView = ViewBindings.findChildViewById(rootView, id);
      if (repeatsView == null) {
        break missingId;
      }

      id = R.id.set_static_label;
      TextView setStaticLabel = ViewBindings.findChildViewById(rootView, id);
      if (setStaticLabel == null) {
        break missingId;
      }

      id = R.id.set_view;
      TextView setView = ViewBindings.findChildViewById(rootView, id);
      if (setView == null) {
        break missingId;
      }

      id = R.id.sets_layout;
      LinearLayout setsLayout = ViewBindings.findChildViewById(rootView, id);
      if (setsLayout == null) {
        break missingId;
      }

      id = R.id.shadow_indicator;
      ShadowRingView shadowIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shadowIndicator == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.skipLayout;
      LinearLayout skipLayout = ViewBindings.findChildViewById(rootView, id);
      if (skipLayout == null) {
        break missingId;
      }

      id = R.id.time_label;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = R.id.videoWidget;
      WorkoutVideoWidget videoWidget = ViewBindings.findChildViewById(rootView, id);
      if (videoWidget == null) {
        break missingId;
      }

      // Reached only when every checked view was found; the cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new FragmentRestExecutionBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrierBottom, bottomControlLayout, buttonControl, buttonPrevious, buttonReadInstructions,
          dividerView1, dividerView2, gymnasticNameView, haveRestStaticLabel, nextButton,
          nextExerciseNameView, progressIndicator, repeatsLayout, repeatsStaticLabel, repeatsView,
          setStaticLabel, setView, setsLayout, shadowIndicator, skipButton, skipLayout, timeLabel,
          videoWidget);
    }
    // getResourceName returns the full name in package:type/entry form; for example, a missing
    // button_control gives a message ending in id/button_control.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null returned, which keeps the @NonNull contract of bind
    // and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
