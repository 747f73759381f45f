package app.image.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import h.g.a.h_2;
import h.g.a.j_2;
import h.g.a.k_2;
import h.g.a.l_2;
import h.g.a.p.q.d.m_2;
import h.g.a.t.g_2;

/**
 * Typed builder where every override forwards to j_2 and casts back, so TranscodeType survives
 * chained calls. The casts are to the raw type, so only the class is checked at run time and the
 * type argument is assumed.
 */
public class GlideTypedRequestBuilder<TranscodeType> extends j_2<TranscodeType> implements Cloneable {
    /**
     * Arguments go to super unchanged. GlideRequests.b is the place in this code that constructs
     * it.
     */
    public GlideTypedRequestBuilder(@NonNull h.g.a.c glide, @NonNull k_2 requestManager, @NonNull Class<TranscodeType> cls, @NonNull Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> l0(@Nullable g_2<TranscodeType> listener) {
        return (GlideTypedRequestBuilder) super.l0(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> b(@NonNull h.g.a.t.a<?> options) {
        return (GlideTypedRequestBuilder) super.b(options);
    }

    @Override
    @CheckResult
    public GlideTypedRequestBuilder<TranscodeType> clone() {
        return (GlideTypedRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> e(@NonNull Class<?> cls) {
        return (GlideTypedRequestBuilder) super.e(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> f(@NonNull h.g.a.p.o.j_2 strategy) {
        return (GlideTypedRequestBuilder) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> h() {
        return (GlideTypedRequestBuilder) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> i(@NonNull m_2 strategy) {
        return (GlideTypedRequestBuilder) super.i(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> y0(@Nullable Bitmap bitmap) {
        return (GlideTypedRequestBuilder) super.y0(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> loadResourceId(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (GlideTypedRequestBuilder) super.z0(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> A0(@Nullable Object model) {
        return (GlideTypedRequestBuilder) super.A0(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> B0(@Nullable String model) {
        return (GlideTypedRequestBuilder) super.B0(model);
    }

    @Override
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> Q() {
        // This ignores super's return value and always hands back this same builder.
        super.Q();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> R() {
        return (GlideTypedRequestBuilder) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> S() {
        return (GlideTypedRequestBuilder) super.S();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> T() {
        return (GlideTypedRequestBuilder) super.T();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> W(int width, int height) {
        return (GlideTypedRequestBuilder) super.W(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> X(@NonNull h_2 priority) {
        return (GlideTypedRequestBuilder) super.X(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideTypedRequestBuilder<TranscodeType> c0(@NonNull h.g.a.p.h_2<Y> option, @NonNull Y y) {
        return (GlideTypedRequestBuilder) super.c0(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> d0(@NonNull h.g.a.p.g_2 key) {
        return (GlideTypedRequestBuilder) super.d0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> e0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideTypedRequestBuilder) super.e0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> f0(boolean z) {
        return (GlideTypedRequestBuilder) super.f0(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> g0(@NonNull h.g.a.p.m_2<Bitmap> transformation) {
        return (GlideTypedRequestBuilder) super.g0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> G0(@NonNull l_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideTypedRequestBuilder) super.G0(transitionOptions);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideTypedRequestBuilder<TranscodeType> k0(boolean z) {
        return (GlideTypedRequestBuilder) super.k0(z);
    }
}
