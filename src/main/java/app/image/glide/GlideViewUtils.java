package app.image.glide;

import android.view.View;

import androidx.annotation.NonNull;

public final class GlideViewUtils {
    @NonNull
    public static GlideRequests getRequestManager(@NonNull View view) {
        // The cast throws ClassCastException if the returned object is not a GlideRequests.
        return (GlideRequests) com.bumptech.glide.Glide.with(view);
    }

    /**
     * The same request manager, under the name of the generated GlideApp.with.
     */
    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return getRequestManager(view);
    }
}
