/*
 * A horizontal bar that draws two lines, each filled in proportion to its progress over a shared
 * max, with the primary line painted over the secondary one. onSizeChanged fits both rectangles
 * inside the view, inset by half the thicker stroke. The stroke-width setters rerun it with the
 * measured size, while the other setters store a value and invalidate. The constructor leaves the
 * rectangles and paints null, so they must be assigned before layout or drawing reaches them.
 */
package yoga.face.fitness.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.Keep;

public final class LineProgressBar extends View {

    public LineProgressBar(Context context) {
        super(context);
    }

    public int max;
    public int progress;
    public int secondaryProgress;
    public int primaryBorderColor;
    public float primaryBorderWidth;
    public int secondaryBorderColor;
    public float secondaryBorderWidth;

    public RectF primaryRect;
    public RectF secondaryRect;
    public Paint primaryPaint;
    public Paint secondaryPaint;

    /**
     * The progress drawing
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (canvas == null) return;

        final float fullWidth = primaryRect.width();
        // The cast makes this a float division. For example, progress 30 of max 120 on a 200 px
        // wide rect gives 50 px instead of 0.
        final float fillWidth = fullWidth * (progress / (float) max);
        // The clamp means progress above max still draws no longer than the rect.
        final float finalSweep = Math.min(fillWidth, primaryRect.width());
        final float fullWidth2 = secondaryRect.width();
        final float fillWidth2 = fullWidth2 * (secondaryProgress / (float) max);
        final float finalSweep2 = Math.min(fillWidth2, secondaryRect.width());

        // Secondary is drawn first so the primary line paints over it where they overlap. A
        // progress of zero or below draws nothing for that line.
        if (secondaryProgress > 0) {
            canvas.drawLine(secondaryRect.left, secondaryRect.centerY(), secondaryRect.left + finalSweep2, secondaryRect.centerY(), secondaryPaint);
        }
        if (progress > 0) {
            canvas.drawLine(primaryRect.left, primaryRect.centerY(), primaryRect.left + finalSweep, primaryRect.centerY(), primaryPaint);
        }
    }

    public final int getMax() {
        return max;
    }

    public final int getMPrimaryBorderColor() {
        return primaryBorderColor;
    }

    public final float getMPrimaryBorderWidth() {
        return primaryBorderWidth;
    }

    public final int getMSecondaryBorderColor() {
        return secondaryBorderColor;
    }

    public final float getMSecondaryBorderWidth() {
        return secondaryBorderWidth;
    }

    public final int getProgress() {
        return progress;
    }

    public final int getSecondaryProgress() {
        return secondaryProgress;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // A stroke straddles its path, so half the thicker stroke plus 0.5 px is inset on every
        // side. For example, strokes of 8 and 4 on a width of 200 give left 4.5 and right 195.5.
        float padding = Math.max(primaryBorderWidth, secondaryBorderWidth) / 2.0f;

        primaryRect.left = 0 + padding + 0.5f;
        primaryRect.right = width - padding - 0.5f;
        primaryRect.top = 0 + padding + 0.5f;
        primaryRect.bottom = height - padding - 0.5f;

        // The secondary rect copies the primary one, so both lines share ends and centerY.
        secondaryRect.left = primaryRect.left;
        secondaryRect.right = primaryRect.right;
        secondaryRect.top = primaryRect.top;
        secondaryRect.bottom = primaryRect.bottom;
    }

    @Keep
    public final void setMax(final int max) {
        this.max = max;
        invalidate();
    }

    public final void setMPrimaryBorderColor(final int value) {
        primaryBorderColor = value;
        primaryPaint.setColor(value);
        invalidate();
    }

    public final void setMPrimaryBorderWidth(final float value) {
        primaryBorderWidth = value;
        primaryPaint.setStrokeWidth(value);
        // This reruns the inset for the new stroke width using the measured size, because no real
        // size change will follow.
        onSizeChanged(getMeasuredWidth(), getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    public final void setMSecondaryBorderColor(final int value) {
        secondaryBorderColor = value;
        secondaryPaint.setColor(value);
        invalidate();
    }

    public final void setMSecondaryBorderWidth(final float value) {
        secondaryBorderWidth = value;
        secondaryPaint.setStrokeWidth(value);
        // Same recomputation as for the primary width, because the inset depends on the larger of
        // the two widths.
        onSizeChanged(getMeasuredWidth(), getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
        invalidate();
    }

    @Keep
    public final void setProgress(final int progress) {
        this.progress = progress;
        invalidate();
    }

    @Keep
    public final void setSecondaryProgress(final int secondaryProgress) {
        this.secondaryProgress = secondaryProgress;
        invalidate();
    }
}
