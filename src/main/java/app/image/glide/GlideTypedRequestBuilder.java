/*
 * Carries a typed Glide load request from GlideRequests to its target. GlideRequests.as builds it
 * with the manager and the requested class, and asBitmap and asDrawable cast the inherited results
 * to it. Callers then chain option, listener and load calls on it. This class declares no fields,
 * so all request state lives in RequestBuilder.
 */
package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * Typed builder where every override forwards to RequestBuilder and casts back, so TranscodeType
 * survives chained calls. The casts are to the raw type, so only the class is checked at run time
 * and the type argument is assumed.
 */
public class GlideTypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Arguments go to super unchanged. GlideRequests.as is the place in this code that constructs
     * it.
     */
    public GlideTypedRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> listener) {
        // Passes the listener to RequestBuilder.addListener; the annotation allows null, and that
        // case is handled there.
        return (GlideTypedRequestBuilder) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges request options, for example a GlideRequestOptions, into this builder's options.
        return (GlideTypedRequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        // A clone made through Object.clone keeps the runtime class, so casting the copy back to
        // this class holds.
        return (GlideTypedRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> decode(@NonNull Class<?> cls) {
        return (GlideTypedRequestBuilder) super.decode(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (GlideTypedRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> dontTransform() {
        return (GlideTypedRequestBuilder) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideTypedRequestBuilder) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideTypedRequestBuilder) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // This is a separately named entry point, not an override. Because the static type is
        // Integer, overload resolution picks RequestBuilder's Integer load rather than the Object
        // one, so the value is treated as a drawable or raw resource id.
        return (GlideTypedRequestBuilder) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // Catch-all model load: the model's runtime type decides how Glide fetches it, and null is
        // allowed.
        return (GlideTypedRequestBuilder) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> load(@Nullable String model) {
        // String models, such as a URL or a file path, go through this overload.
        return (GlideTypedRequestBuilder) super.load(model);
    }

    @Override
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> lock() {
        super.lock();
        // Returns this rather than a cast result, so the caller keeps the same instance after
        // locking.
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideTypedRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideTypedRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideTypedRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> override(int width, int height) {
        // Target width and height in pixels, passed through unchanged.
        return (GlideTypedRequestBuilder) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideTypedRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideTypedRequestBuilder<TranscodeType> set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y y) {
        // Binds a typed option value; the shared Y keeps the option and value types consistent.
        return (GlideTypedRequestBuilder) super.set(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> signature(@NonNull com.bumptech.glide.load.Key key) {
        return (GlideTypedRequestBuilder) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        // The range 0.0 to 1.0 is only annotated here; any checking happens in RequestBuilder.
        return (GlideTypedRequestBuilder) super.sizeMultiplier(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> skipMemoryCache(boolean z) {
        return (GlideTypedRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideTypedRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The wildcard ? super TranscodeType accepts transitions written for a supertype of the
        // result, such as a Drawable transition on a BitmapDrawable builder.
        return (GlideTypedRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> useAnimationPool(boolean z) {
        return (GlideTypedRequestBuilder) super.useAnimationPool(z);
    }
}
