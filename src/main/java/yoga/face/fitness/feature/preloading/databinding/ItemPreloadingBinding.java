/*
 * Gives typed access to the five required child views of a preloading list item layout plus its
 * ConstraintLayout root. inflate builds the view tree from the layout resource and hands the root
 * to bind. bind checks each child id in a fixed order and returns a binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * fields are final and set once in the private constructor.
 */
package yoga.face.fitness.feature.preloading.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import yoga.face.fitness.feature.preloading.R;

public final class ItemPreloadingBinding implements ViewBinding {
    @NonNull
    public final TextView bodyView;
    /**
     * Private and returned by getRoot; it is the same view that bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView previewView;
    @NonNull
    public final CircularProgressIndicator progressView;
    @NonNull
    public final ShapeableImageView shadowView;
    @NonNull
    public final TextView titleView;

    /**
     * Only bind calls this constructor, so every field is non-null by the time an instance exists.
     */
    private ItemPreloadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyView, @NonNull ShapeableImageView previewView, @NonNull CircularProgressIndicator progressView, @NonNull ShapeableImageView shadowView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.bodyView = bodyView;
        this.previewView = previewView;
        this.progressView = progressView;
        this.shadowView = shadowView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPreloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPreloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the root takes layout params from parent without
        // being added to it. It is then added by hand only when attachToParent is true. A null
        // parent with attachToParent true makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.item_preloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPreloadingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failure it names the missing view. Example:
        // body_view, preview_view and progress_view found but shadow_view absent leaves id at
        // shadow_view.
        int id = R.id.body_view;
        TextView bodyView = (TextView) ViewBindings.findChildViewById(rootView, R.id.body_view);
        if (bodyView != null) {
            id = R.id.preview_view;
            ShapeableImageView previewView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.preview_view);
            if (previewView != null) {
                id = R.id.progress_view;
                CircularProgressIndicator progressView = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progress_view);
                if (progressView != null) {
                    id = R.id.shadow_view;
                    ShapeableImageView shadowView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.shadow_view);
                    if (shadowView != null) {
                        id = R.id.title_view;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
                        if (titleView != null) {
                            // Casting a root that is not a ConstraintLayout throws
                            // ClassCastException here.
                            return new ItemPreloadingBinding((ConstraintLayout) rootView, bodyView, previewView, progressView, shadowView, titleView);
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; the resource name of id goes into the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
