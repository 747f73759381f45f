/*
 * Binds the done-task layout to typed fields. bind looks up nine child views by id in a fixed
 * order and fails on the first one missing, and the inflate overloads inflate the layout and hand
 * its root to bind. The root must be a ConstraintLayout, which getRoot returns. The six
 * MaterialButtons, two labels and the LinearLayout are exposed as final public fields.
 */
package yoga.face.fitness.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import yoga.face.fitness.executing.R;

public final class ActivityDoneTaskBinding implements ViewBinding {
   @NonNull
   public final TextView bodyLabel;

   @NonNull
   public final MaterialButton buttonContinue;

   @NonNull
   public final MaterialButton buttonFifth;

   @NonNull
   public final MaterialButton buttonFirst;

   @NonNull
   public final MaterialButton buttonFourth;

   @NonNull
   public final MaterialButton buttonSecond;

   @NonNull
   public final MaterialButton buttonThird;

   @NonNull
   public final TextView headlineLabel;

   @NonNull
   public final LinearLayout linearLayout;

   /**
    * Private and reached only through getRoot; it is the same view passed to bind, cast to
    * ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Private so instances come only from bind, which checks that every argument was found.
    */
   private ActivityDoneTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyLabel, @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonFifth, @NonNull MaterialButton buttonFirst, @NonNull MaterialButton buttonFourth, @NonNull MaterialButton buttonSecond, @NonNull MaterialButton buttonThird, @NonNull TextView headlineLabel, @NonNull LinearLayout linearLayout) {
      this.rootView = rootView;
      this.bodyLabel = bodyLabel;
      this.buttonContinue = buttonContinue;
      this.buttonFifth = buttonFifth;
      this.buttonFirst = buttonFirst;
      this.buttonFourth = buttonFourth;
      this.buttonSecond = buttonSecond;
      this.buttonThird = buttonThird;
      this.headlineLabel = headlineLabel;
      this.linearLayout = linearLayout;
   }

   @NonNull
   public static ActivityDoneTaskBinding bind(@NonNull View view) {
      // Holds the id of the view being looked up, so a missing one can be reported.
      int id = R.id.body_label;
      // Each lookup searches the subtree under view. A null result at any step falls through the
      // nested checks to the throw below.
      TextView bodyLabel = (TextView)view.findViewById(id);
      if (bodyLabel != null) {
         id = R.id.button_continue;
         MaterialButton buttonContinue = (MaterialButton)view.findViewById(id);
         if (buttonContinue != null) {
            id = R.id.button_fifth;
            MaterialButton buttonFifth = (MaterialButton)view.findViewById(id);
            if (buttonFifth != null) {
               id = R.id.button_first;
               MaterialButton buttonFirst = (MaterialButton)view.findViewById(id);
               if (buttonFirst != null) {
                  id = R.id.button_fourth;
                  MaterialButton buttonFourth = (MaterialButton)view.findViewById(id);
                  if (buttonFourth != null) {
                     id = R.id.button_second;
                     MaterialButton buttonSecond = (MaterialButton)view.findViewById(id);
                     if (buttonSecond != null) {
                        id = R.id.button_third;
                        MaterialButton buttonThird = (MaterialButton)view.findViewById(id);
                        if (buttonThird != null) {
                           id = R.id.headline_label;
                           TextView headlineLabel = (TextView)view.findViewById(id);
                           if (headlineLabel != null) {
                              id = R.id.linear_layout;
                              LinearLayout linearLayout = (LinearLayout)view.findViewById(id);
                              if (linearLayout != null) {
                                 // Reached only when all nine lookups succeeded; a root that is
                                 // not a ConstraintLayout throws ClassCastException here.
                                 return new ActivityDoneTaskBinding((ConstraintLayout)view, bodyLabel, buttonContinue, buttonFifth, buttonFirst, buttonFourth, buttonSecond, buttonThird, headlineLabel, linearLayout);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // id still holds the first missing view's id, e.g. if button_fourth is absent the message
      // names that resource, because later ids were never assigned.
      String resourceName = view.getResources().getResourceName(id);
      // A missing required view always ends in this exception, so bind never returns null.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityDoneTaskBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attachment, so the XML root's layout params are not
      // resolved against any container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityDoneTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false and attaches by hand so the returned view is the inflated root, which bind
      // needs, rather than the parent. attachToParent true with a null parent throws
      // NullPointerException at addView.
      View view = inflater.inflate(R.layout.activity_done_task, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
