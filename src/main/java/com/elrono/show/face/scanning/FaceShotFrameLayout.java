/*
 * The scan rectangle is recomputed whenever the view's size changes and exposed through
 * FrameSource together with the current view size. Callers read it through getScanRect. The dashed
 * paint is configured once in the constructor. setBorder recolors the paint and requests a redraw.
 * onDraw adds nothing to the base View drawing.
 */
package com.elrono.show.face.scanning;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;

import app.face.scan.frame.FrameSource;
import common.ui.android.core.utils.DimensUtil;

import kotlin.jvm.internal.Intrinsics;

/* View that computes a centered scan-frame rectangle with a 1:1.5 width-to-height ratio and
holds the dashed paint used for its border. */
public final class FaceShotFrameLayout extends View implements FrameSource {

    public Paint paint;
    /**
     * Holds the last color given to setBorder. The constructor stores a value here without
     * applying it, so the paint keeps the color from initPaint until setBorder is called.
     */
    public int border;
    /**
     * One instance is updated in place on each size change, so anyone holding the reference from
     * getScanRect sees the new bounds.
     */
    public final RectF scanRect;

    public FaceShotFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.scanRect = new RectF();
        this.paint = new Paint();
        this.border = -16711936;
        initPaint();
    }

    /**
     * Stroke width is 1.8dp, with dashes 6dp long separated by 4dp gaps, all converted to pixels.
     */
    public final void initPaint() {
        this.paint.setColor(-65536);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(DimensUtil.dpToPx(1.8f));
        this.paint.setPathEffect(new DashPathEffect(new float[]{DimensUtil.dpToPx(6.0f), DimensUtil.dpToPx(4.0f)}, 0.0f));
    }

    public final int getBorder() {
        return this.border;
    }

    public final Paint getMPaint$facescanning_release() {
        return this.paint;
    }

    @Override // app.face.scan.frame.FrameSource
    public RectF getScanRect() {
        return this.scanRect;
    }

    @Override // app.face.scan.frame.FrameSource
    public Size getSize() {
        // Before the first layout this reports 0x0.
        return new Size(getWidth(), getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Worked example at 3x density, where the 48dp margin is 144px: for a 1080x1920 view,
        // width 936 and height 1404 fit, so left is 72 and top is 258. For a 1920x1080 view,
        // height 1404 exceeds 1080, so height becomes 936 and width 624, giving left 648 and top
        // 72.
        float margin = DimensUtil.dpToPx(48.0f);
        float width = w;
        float height = h;
        float frameWidth = Math.min(width, height) - margin;
        float frameHeight = 1.5f * frameWidth;
        float divisor = 2;
        // Too tall for the view: fit the height and derive the width from it
        if (frameHeight > height) {
            frameHeight = height - margin;
            frameWidth = frameHeight / 1.5f;
        }
        float top = (height - frameHeight) / divisor;
        float left = (width - frameWidth) / divisor;
        this.scanRect.set(left, top, frameWidth + left, frameHeight + top);
    }

    public final void setBorder(int i) {
        this.border = i;
        // Keeps the field and the paint color in step, and invalidate schedules a redraw.
        this.paint.setColor(i);
        invalidate();
    }

    public final void setMPaint$facescanning_release(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "<set-?>");
        this.paint = paint;
    }
}
