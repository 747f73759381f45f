/*
 * Binds the task-executor layout. bind finds the app bar, fragment container and toolbar by id,
 * treats the root itself as a CoordinatorLayout, and throws naming the first missing view. inflate
 * creates the layout and passes its root to bind.
 */
package yoga.face.fitness.executing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import yoga.face.fitness.executing.R;

public final class ActivityTaskExecutorBinding implements ViewBinding {
   @NonNull
   public final AppBarLayout appBarLayout;

   @NonNull
   public final FrameLayout fragmentContainer;

   /**
    * Holds the same object as rootView, because bind passes the one cast root for both parameters;
    * getRoot and the public field always agree.
    */
   @NonNull
   private final CoordinatorLayout rootLayout;

   @NonNull
   public final CoordinatorLayout rootView;

   @NonNull
   public final Toolbar toolbar;

   private ActivityTaskExecutorBinding(@NonNull CoordinatorLayout rootLayout, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentContainer, @NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar) {
      this.rootLayout = rootLayout;
      this.appBarLayout = appBarLayout;
      this.fragmentContainer = fragmentContainer;
      this.rootView = rootView;
      this.toolbar = toolbar;
   }

   @NonNull
   public static ActivityTaskExecutorBinding bind(@NonNull View view) {
      // Holds the id of the view being looked up, so a missing one can be reported.
      int id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout)view.findViewById(id);
      if (appBarLayout != null) {
         id = R.id.fragment_container;
         FrameLayout fragmentContainer = (FrameLayout)view.findViewById(id);
         if (fragmentContainer != null) {
            // The root is cast, not looked up, so id is unchanged here. A root that is not a
            // CoordinatorLayout throws ClassCastException rather than the missing-view error.
            CoordinatorLayout rootView = (CoordinatorLayout)view;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar)view.findViewById(id);
            if (toolbar != null) {
               return new ActivityTaskExecutorBinding(rootView, appBarLayout, fragmentContainer, rootView, toolbar);
            }
         }
      }

      // id names the lookup that returned null, e.g. toolbar when only the toolbar is absent.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityTaskExecutorBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityTaskExecutorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so bind gets this layout's root. When attachToParent is true,
      // parent must be non-null.
      View view = inflater.inflate(R.layout.activity_task_executor, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return this.rootLayout;
   }
}
