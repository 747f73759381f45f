package app.image.glide;

import android.view.View;

import androidx.annotation.NonNull;

public final class GlideViewUtils {
    @NonNull
    public static GlideRequests getRequestManager(@NonNull View view) {
        // The cast throws ClassCastException if the returned object is not a GlideRequests.
        return (GlideRequests) h.g.a.c.u(view);
    }
}
