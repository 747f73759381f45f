package app.image.glide;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import h.g.a.p.g_2;
import h.g.a.p.m_2;
import h.g.a.p.o.j_2;
import h.g.a.t.h_2;

/**
 * Every override calls super and casts the result back, so chained calls keep the
 * GlideRequestOptions type. Each cast holds only while super returns a GlideRequestOptions.
 * Otherwise it throws ClassCastException.
 */
public final class GlideRequestOptions extends h_2 implements Cloneable {
    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions W(int width, int height) {
        return (GlideRequestOptions) super.W(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions X(@NonNull h.g.a.h_2 priority) {
        return (GlideRequestOptions) super.X(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequestOptions c0(@NonNull h.g.a.p.h_2<Y> option, @NonNull Y y) {
        return (GlideRequestOptions) super.c0(option, y);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions d0(@NonNull g_2 key) {
        return (GlideRequestOptions) super.d0(key);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions e0(@FloatRange(from = 0.0, to = 1.0) float multiplier) {
        return (GlideRequestOptions) super.e0(multiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions f0(boolean z) {
        return (GlideRequestOptions) super.f0(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions g0(@NonNull m_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.g0(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions k0(boolean z) {
        return (GlideRequestOptions) super.k0(z);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions b(@NonNull h.g.a.t.a<?> options) {
        return (GlideRequestOptions) super.b(options);
    }

    @Override
    @NonNull
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    @CheckResult
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions e(@NonNull Class<?> cls) {
        return (GlideRequestOptions) super.e(cls);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions f(@NonNull j_2 strategy) {
        return (GlideRequestOptions) super.f(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions h() {
        return (GlideRequestOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions i(@NonNull h.g.a.p.q.d.m_2 strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions j() {
        return (GlideRequestOptions) super.j();
    }

    @Override
    @NonNull
    public GlideRequestOptions Q() {
        // Unlike the other overrides, this ignores super's return value and always hands back this
        // same instance.
        super.Q();
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }
}
