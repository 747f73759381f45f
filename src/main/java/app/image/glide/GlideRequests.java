package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull com.bumptech.glide.Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // Options of the app's subclass pass straight through. Any other RequestOptions is first
        // merged into a fresh GlideRequestOptions via apply, so super.setRequestOptions always
        // receives a GlideRequestOptions.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideTypedRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> cls) {
        // Builds the typed builder directly from the inherited glide and context fields plus this
        // manager.
        return new GlideTypedRequestBuilder<>(this.glide, this, cls, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<Bitmap> asBitmap() {
        return (GlideTypedRequestBuilder) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<Drawable> asDrawable() {
        // Wraps asDrawable() only to narrow the return type.
        return (GlideTypedRequestBuilder) super.asDrawable();
    }
}
