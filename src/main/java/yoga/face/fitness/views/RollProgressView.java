/*
 * An indeterminate spinner that draws one arc whose start angle keeps turning while its sweep
 * alternately grows and shrinks. onDraw draws the arc and then calls updateAnimation, which
 * advances the angles and invalidates, so each frame requests the next one. onAttachedToWindow
 * starts that loop. While allowedAnimating is false, the loop keeps invalidating but the angles
 * stay fixed.
 */
package yoga.face.fitness.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

public final class RollProgressView extends View {

    public RollProgressView(Context context) {
        super(context);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

    public Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF arcRect = new RectF();
    public float shadowWidth;
    public float progressRoundSize;
    public float rotationPeriod;
    public float sweepDuration;
    public float elapsed;
    public boolean forward;
    public float sweepAngle;
    public float startAngle;
    public boolean allowedAnimating;
    public long lastFrameTime;

    public final void updateAnimation() {
        if (!allowedAnimating) {
            invalidate();
            return;
        }
        final long newTime = System.currentTimeMillis();
        long delta = newTime - lastFrameTime;
        // The step is capped at 17 ms so a long gap, such as the first frame with lastFrameTime
        // still 0 or a resume after pausing, cannot jump the arc.
        if (delta > 17) {
            delta = 17;
        }
        lastFrameTime = newTime;
        // One full turn takes rotationPeriod ms, and the next line wraps the angle into 0 to 360.
        // For example, with 2000 ms, 17 ms adds 3.06°, and 361.5 wraps to 1.5.
        float newStart = startAngle + 360 * delta / rotationPeriod;
        startAngle = newStart - (int) (newStart / 360) * 360;
        elapsed += delta;
        if (elapsed >= sweepDuration) {
            elapsed = sweepDuration;
        }
        final float x = elapsed / sweepDuration;
        // The forward sweep accelerates from 4° at x=0 to 270° at x=1. The backward sweep runs
        // from -266° at x=0 to 4° at x=1, decelerating.
        if (forward) {
            final float interpolation = accelerateInterpolator.getInterpolation(x);
            sweepAngle = 4 + 266 * interpolation;
        } else {
            sweepAngle = 4 - 270 * (1.0f - decelerateInterpolator.getInterpolation(x));
        }
        // After a forward phase, the start moves to the arc's leading end and the sweep turns
        // negative, so the trailing end chases the head in the backward phase. After a backward
        // phase, only the direction flips.
        if (elapsed == sweepDuration) {
            if (forward) {
                startAngle += 270;
                sweepAngle = -266;
            }
            forward = !forward;
            elapsed = 0;
        }
        invalidate();
    }

    public final float getProgressRoundSize() {
        return progressRoundSize;
    }

    public final float getShadowWidth() {
        return shadowWidth;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;

        canvas.drawArc(arcRect, startAngle, sweepAngle, false, strokePaint);
        updateAnimation();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);

        // This centres a square of side progressRoundSize and insets it by half the stroke plus
        // 0.5 px. For example, width 100, size 80 and shadow 6 give left 13.5 and right 86.5.
        arcRect.left = (width - progressRoundSize) / 2.0f + shadowWidth / 2.0f + 0.5f;
        arcRect.right = (width / 2.0f) + (progressRoundSize / 2.0f) - (shadowWidth / 2.0f) - 0.5f;
        arcRect.top = (height - progressRoundSize) / 2.0f + shadowWidth / 2.0f + 0.5f;
        arcRect.bottom = (height / 2.0f) + (progressRoundSize / 2.0f) - (shadowWidth / 2.0f) - 0.5f;
    }

    public final void setAllowedAnimating(final boolean value) {
        // Setting the current value again does nothing. A real change calls updateAnimation at
        // once, which always invalidates.
        if (allowedAnimating == value) return;

        allowedAnimating = value;
        updateAnimation();
    }

    @Keep
    public final void setProgressRoundSize(final float progressRoundSize) {
        this.progressRoundSize = progressRoundSize;

        // Same layout as onSizeChanged but taken from the measured size, so the new size shows
        // without waiting for a size change.
        arcRect.left = (getMeasuredWidth() - progressRoundSize) / 2.0f + shadowWidth / 2.0f + 0.5f;
        arcRect.right = (getMeasuredWidth() / 2.0f) + (progressRoundSize / 2.0f) - (shadowWidth / 2.0f) - 0.5f;
        arcRect.top = (getMeasuredHeight() - progressRoundSize) / 2.0f + shadowWidth / 2.0f + 0.5f;
        arcRect.bottom = (getMeasuredHeight() / 2.0f) + (progressRoundSize / 2.0f) - (shadowWidth / 2.0f) - 0.5f;
        invalidate();
    }

    @Keep
    public final void setShadowWidth(final float shadowWidth) {
        this.shadowWidth = shadowWidth;
        // Only the paint changes here, not arcRect. The inset follows the new width on the next
        // size change or setProgressRoundSize call.
        strokePaint.setStrokeWidth(shadowWidth);
        invalidate();
    }
}
