/*
 * Binds the activity_yoga_exercises_set layout, whose FrameLayout root contains a custom
 * BottomPagesView, a FrameLayout, a Toolbar and a ViewPager2. The inflate overloads inflate with
 * attachToRoot false and then add the root to the parent only when asked. bind then resolves each
 * ID in the order listed and builds the wrapper only when all four are found.
 */
package yoga.face.fitness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import yoga.face.fitness.R;
import yoga.face.fitness.views.BottomPagesView;

public final class ActivityYogaExercisesSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared with the app's own BottomPagesView type, so the layout must place that class or a
   * subclass under this ID; findViewById's generic result is cast to the field type on assignment.
   */
  @NonNull
  public final BottomPagesView bottomPagesView;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityYogaExercisesSetBinding(@NonNull FrameLayout rootView,
      @NonNull BottomPagesView bottomPagesView, @NonNull FrameLayout coverLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomPagesView = bottomPagesView;
    this.coverLayout = coverLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYogaExercisesSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYogaExercisesSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yoga_exercises_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYogaExercisesSetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out here and skips the rest. With only viewPager missing, the
    // three earlier lookups succeed and the message names viewPager.
    missingId: {
      id = R.id.bottomPagesView;
      BottomPagesView bottomPagesView = rootView.findViewById(id);
      if (bottomPagesView == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      FrameLayout coverLayout = rootView.findViewById(id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityYogaExercisesSetBinding((FrameLayout) rootView, bottomPagesView,
          coverLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
