/*
 * Binds the exercise-details layout: a NestedScrollView holding a name label, an instruction
 * label, a play image and a WorkoutVideoWidget. bind fetches those four views by id in order and
 * throws naming the first one absent. The inflate overloads inflate the layout and defer to bind,
 * and getRoot returns the scroll view.
 */
package yoga.face.fitness.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import yoga.face.fitness.base.view.WorkoutVideoWidget;
import yoga.face.fitness.executing.R;

public final class FragmentDetailsExecutingBinding implements ViewBinding {
   @NonNull
   public final TextView gymnasticNameLabel;

   @NonNull
   public final TextView instructionLabel;

   @NonNull
   public final ImageView playButton;

   /**
    * The view given to bind, cast to NestedScrollView; it is private and exposed only by getRoot.
    */
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final WorkoutVideoWidget videoWidget;

   private FragmentDetailsExecutingBinding(@NonNull NestedScrollView rootView, @NonNull TextView gymnasticNameLabel, @NonNull TextView instructionLabel, @NonNull ImageView playButton, @NonNull WorkoutVideoWidget videoWidget) {
      this.rootView = rootView;
      this.gymnasticNameLabel = gymnasticNameLabel;
      this.instructionLabel = instructionLabel;
      this.playButton = playButton;
      this.videoWidget = videoWidget;
   }

   @NonNull
   public static FragmentDetailsExecutingBinding bind(@NonNull View view) {
      // Holds the id of the view being looked up, so a missing one can be reported.
      int id = R.id.gymnastic_name_label;
      // Lookups run in field order, and each later id is assigned only after the previous view was
      // found.
      TextView gymnasticNameLabel = (TextView)view.findViewById(id);
      if (gymnasticNameLabel != null) {
         id = R.id.instruction_label;
         TextView instructionLabel = (TextView)view.findViewById(id);
         if (instructionLabel != null) {
            id = R.id.play_button;
            ImageView playButton = (ImageView)view.findViewById(id);
            if (playButton != null) {
               id = R.id.video_widget;
               WorkoutVideoWidget videoWidget = (WorkoutVideoWidget)view.findViewById(id);
               if (videoWidget != null) {
                  // All four views were found here; the cast throws ClassCastException if the root
                  // is not a NestedScrollView.
                  return new FragmentDetailsExecutingBinding((NestedScrollView)view, gymnasticNameLabel, instructionLabel, playButton, videoWidget);
               }
            }
         }
      }

      // Reports the id of the lookup that failed, e.g. play_button when both labels exist but the
      // play image does not.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentDetailsExecutingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentDetailsExecutingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Never attaches during inflation, so the returned view is this layout's root;
      // attachToParent true needs a non-null parent.
      View view = inflater.inflate(R.layout.fragment_details_executing, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
      return this.rootView;
   }
}
