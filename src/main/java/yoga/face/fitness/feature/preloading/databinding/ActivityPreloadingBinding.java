/*
 * Gives typed access to the seven required child views of the preloading activity layout plus its
 * CoordinatorLayout root. Each inflate overload turns the layout resource into a view tree and
 * passes the root to bind. bind looks up every child by id in a fixed order and builds the binding
 * only when all seven are present. If a lookup comes back null, bind stops and throws a
 * NullPointerException naming the first missing id. All fields are final, so a binding never
 * changes after it is built.
 */
package yoga.face.fitness.feature.preloading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import yoga.face.fitness.feature.preloading.R;

public final class ActivityPreloadingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adsView;
    @NonNull
    public final MaterialButton continueButton;
    @NonNull
    public final CircularProgressIndicator progressBar;
    /**
     * Kept private and exposed only through getRoot; it is the exact view handed to bind.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView workoutDurationView;
    @NonNull
    public final TextView workoutView;

    /**
     * Private, so bind is the only way to get an instance, and only after every view has been
     * found.
     */
    private ActivityPreloadingBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adsView, @NonNull MaterialButton continueButton, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar, @NonNull TextView workoutDurationView, @NonNull TextView workoutView) {
        this.rootView = rootView;
        this.adsView = adsView;
        this.continueButton = continueButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.workoutDurationView = workoutDurationView;
        this.workoutView = workoutView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPreloadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false; passing parent still lets the
        // root get layout params from it. The manual addView below then attaches it when asked.
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_preloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreloadingBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed lookup leaves it naming that view.
        // Example: if ads_view and continue_button are found but progress_bar is not, id is
        // progress_bar when the throw is reached.
        int id = R.id.ads_view;
        FrameLayout adsView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ads_view);
        if (adsView != null) {
            id = R.id.continue_button;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.continue_button);
            if (continueButton != null) {
                id = R.id.progress_bar;
                CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                if (progressBar != null) {
                    id = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                    if (recyclerView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.workout_duration_view;
                            TextView workoutDurationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.workout_duration_view);
                            if (workoutDurationView != null) {
                                id = R.id.workout_view;
                                TextView workoutView = (TextView) ViewBindings.findChildViewById(rootView, R.id.workout_view);
                                if (workoutView != null) {
                                    // The cast throws ClassCastException if the given root is not
                                    // a CoordinatorLayout, even when all children were found.
                                    return new ActivityPreloadingBinding((CoordinatorLayout) rootView, adsView, continueButton, progressBar, recyclerView, toolbar, workoutDurationView, workoutView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; id names that view for the error
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
