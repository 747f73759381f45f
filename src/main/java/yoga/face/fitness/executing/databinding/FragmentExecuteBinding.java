/*
 * Binds the exercise-execution screen: a ConstraintLayout holding three barriers, control and
 * navigation buttons, name labels, set and repeat rows, an ArcProgressBar, a ShadowRingView, a
 * time label and a WorkoutVideoWidget. bind looks the twenty views up by id in a fixed order,
 * accepts barrier2 as optional, and throws naming the first required view missing. The inflate
 * overloads inflate the layout and hand its root to bind. Callers must null-check barrier2, while
 * every other public field is set.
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

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.base.view.WorkoutVideoWidget;
import yoga.face.fitness.executing.ArcProgressBar;
import yoga.face.fitness.executing.R;
import yoga.face.fitness.executing.ShadowRingView;

public final class FragmentExecuteBinding implements ViewBinding {
   /**
    * Required barrier whose lookup starts the chain, so a layout without it is reported as missing
    * barrier1.
    */
   @NonNull
   public final Barrier barrier1;

   /**
    * Nullable, unlike every other field; it is null whenever the bound layout has no view with the
    * barrier2 id.
    */
   @Nullable
   public final Barrier barrier2;

   @NonNull
   public final Barrier barrierBottom;

   @NonNull
   public final ImageView buttonControl;

   /**
    * buttonPrevious and nextButton are ImageButtons, while buttonControl is a plain ImageView.
    * bind's casts need those classes or subclasses under the matching ids.
    */
   @NonNull
   public final ImageButton buttonPrevious;

   @NonNull
   public final MaterialButton buttonReadInstructions;

   @NonNull
   public final ImageView dividerView;

   @NonNull
   public final TextView gymnasticNameView;

   @NonNull
   public final ImageButton nextButton;

   @NonNull
   public final TextView nextExerciseNameView;

   /**
    * bind casts the found view to ArcProgressBar, so the layout must declare that class, or a
    * subclass, under progress_indicator.
    */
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

   /**
    * Likewise cast to ShadowRingView; a view of another class under shadow_indicator throws
    * ClassCastException in bind.
    */
   @NonNull
   public final ShadowRingView shadowIndicator;

   @NonNull
   public final TextView timeLabel;

   /**
    * The view passed to bind, cast to ConstraintLayout; it is private and returned only through
    * getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final WorkoutVideoWidget videoWidget;

   /**
    * Private so only bind constructs instances. The parameter order follows bind's lookup order,
    * with the root first.
    */
   private FragmentExecuteBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1, @Nullable Barrier barrier2, @NonNull Barrier barrierBottom, @NonNull ImageView buttonControl, @NonNull ImageButton buttonPrevious, @NonNull MaterialButton buttonReadInstructions, @NonNull ImageView dividerView, @NonNull TextView gymnasticNameView, @NonNull ImageButton nextButton, @NonNull TextView nextExerciseNameView, @NonNull ArcProgressBar progressIndicator, @NonNull LinearLayout repeatsLayout, @NonNull TextView repeatsStaticLabel, @NonNull TextView repeatsView, @NonNull TextView setStaticLabel, @NonNull TextView setView, @NonNull LinearLayout setsLayout, @NonNull ShadowRingView shadowIndicator, @NonNull TextView timeLabel, @NonNull WorkoutVideoWidget videoWidget) {
      this.rootView = rootView;
      this.barrier1 = barrier1;
      this.barrier2 = barrier2;
      this.barrierBottom = barrierBottom;
      this.buttonControl = buttonControl;
      this.buttonPrevious = buttonPrevious;
      this.buttonReadInstructions = buttonReadInstructions;
      this.dividerView = dividerView;
      this.gymnasticNameView = gymnasticNameView;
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
      this.timeLabel = timeLabel;
      this.videoWidget = videoWidget;
   }

   @NonNull
   public static FragmentExecuteBinding bind(@NonNull View view) {
      // Holds the id of the view being looked up, so a missing one can be reported.
      int id = R.id.barrier1;
      Barrier barrier1 = (Barrier)view.findViewById(id);
      // When barrier1 is absent, no other lookup runs and id still holds barrier1 for the error.
      if (barrier1 != null) {
         // This barrier is optional and may be absent from some layout variants.
         Barrier barrier2 = (Barrier)view.findViewById(R.id.barrier2);
         // The barrier2 lookup never writes id, so barrier2 can never be reported as missing; id
         // moves straight on to barrier_bottom.
         id = R.id.barrier_bottom;
         Barrier barrierBottom = (Barrier)view.findViewById(id);
         if (barrierBottom != null) {
            id = R.id.button_control;
            ImageView buttonControl = (ImageView)view.findViewById(id);
            if (buttonControl != null) {
               id = R.id.button_previous;
               ImageButton buttonPrevious = (ImageButton)view.findViewById(id);
               if (buttonPrevious != null) {
                  id = R.id.button_read_instructions;
                  MaterialButton buttonReadInstructions = (MaterialButton)view.findViewById(id);
                  if (buttonReadInstructions != null) {
                     id = R.id.divider_view;
                     ImageView dividerView = (ImageView)view.findViewById(id);
                     if (dividerView != null) {
                        id = R.id.gymnastic_name_view;
                        TextView gymnasticNameView = (TextView)view.findViewById(id);
                        if (gymnasticNameView != null) {
                           id = R.id.next_button;
                           ImageButton nextButton = (ImageButton)view.findViewById(id);
                           if (nextButton != null) {
                              id = R.id.next_exercise_name_view;
                              TextView nextExerciseNameView = (TextView)view.findViewById(id);
                              if (nextExerciseNameView != null) {
                                 id = R.id.progress_indicator;
                                 // A failed lookup at any depth, such as progress_indicator, skips
                                 // all later lookups and leaves id at that view for the error
                                 // message.
                                 ArcProgressBar progressIndicator = (ArcProgressBar)view.findViewById(id);
                                 if (progressIndicator != null) {
                                    id = R.id.repeats_layout;
                                    LinearLayout repeatsLayout = (LinearLayout)view.findViewById(id);
                                    if (repeatsLayout != null) {
                                       id = R.id.repeats_static_label;
                                       TextView repeatsStaticLabel = (TextView)view.findViewById(id);
                                       if (repeatsStaticLabel != null) {
                                          id = R.id.repeats_view;
                                          TextView repeatsView = (TextView)view.findViewById(id);
                                          if (repeatsView != null) {
                                             id = R.id.set_static_label;
                                             TextView setStaticLabel = (TextView)view.findViewById(id);
                                             if (setStaticLabel != null) {
                                                id = R.id.set_view;
                                                TextView setView = (TextView)view.findViewById(id);
                                                if (setView != null) {
                                                   id = R.id.sets_layout;
                                                   LinearLayout setsLayout = (LinearLayout)view.findViewById(id);
                                                   if (setsLayout != null) {
                                                      id = R.id.shadow_indicator;
                                                      ShadowRingView shadowIndicator = (ShadowRingView)view.findViewById(id);
                                                      if (shadowIndicator != null) {
                                                         id = R.id.time_label;
                                                         TextView timeLabel = (TextView)view.findViewById(id);
                                                         if (timeLabel != null) {
                                                            id = R.id.video_widget;
                                                            // Last lookup in the chain. findViewById searches
                                                            // only this view's subtree, so the same id name in
                                                            // other layouts does not interfere.
                                                            WorkoutVideoWidget videoWidget = (WorkoutVideoWidget)view.findViewById(id);
                                                            if (videoWidget != null) {
                                                               // Reached only when all nineteen required lookups
                                                               // succeeded; barrier2 is passed as found, possibly
                                                               // null.
                                                               return new FragmentExecuteBinding((ConstraintLayout)view, barrier1, barrier2, barrierBottom, buttonControl, buttonPrevious, buttonReadInstructions, dividerView, gymnasticNameView, nextButton, nextExerciseNameView, progressIndicator, repeatsLayout, repeatsStaticLabel, repeatsView, setStaticLabel, setView, setsLayout, shadowIndicator, timeLabel, videoWidget);
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Resolves the first missing required view's id to its resource name, e.g. a layout lacking
      // time_label but having every earlier view yields a message naming time_label.
      String resourceName = view.getResources().getResourceName(id);
      // Thrown for any missing required view but never for barrier2, so bind never returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static FragmentExecuteBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflating with no parent and no attachment, so the XML root's layout params are
      // not resolved against a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentExecuteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates detached so the returned view is this layout's root for bind. If attachToParent
      // is true, parent must be non-null or addView throws NullPointerException.
      View view = inflater.inflate(R.layout.fragment_execute, parent, false);
      if (attachToParent) {
         // Attaching happens before bind, so a bind failure leaves the inflated view already added
         // to parent.
         parent.addView(view);
      }

      // Checks happen only in bind, so a layout edit that drops or retypes a required view fails
      // here at inflate time.
      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the bound root itself, the same view handed to bind.
      return this.rootView;
   }
}
