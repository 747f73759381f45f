package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import h.g.a.k_2;
import h.g.a.q.l_2;
import h.g.a.q.q_2;
import h.g.a.t.h_2;

public class GlideRequests extends k_2 {
    public GlideRequests(@NonNull h.g.a.c glide, @NonNull l_2 lifecycle, @NonNull q_2 treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void t(@NonNull h_2 options) {
        // Options of the app's subclass pass straight through. Any other h_2 is first merged into
        // a fresh GlideRequestOptions via b, so super.t always receives a GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.t(options);
        } else {
            super.t(new GlideRequestOptions().b(options));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideTypedRequestBuilder<ResourceType> b(@NonNull Class<ResourceType> cls) {
        // Builds the typed builder directly from the inherited g and h_4 fields plus this manager.
        return new GlideTypedRequestBuilder<>(this.g, this, cls, this.h_4);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<Bitmap> c() {
        return (GlideTypedRequestBuilder) super.c();
    }

    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<Drawable> asDrawable() {
        // Wraps k() only to narrow the return type.
        return (GlideTypedRequestBuilder) super.k();
    }
}
