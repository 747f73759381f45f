/*
 * An image view whose content is clipped to a rounded rectangle the size of the whole view.
 * onSizeChanged rebuilds the clip path, and onDraw applies it between save and restore around the
 * normal image drawing.
 */
package yoga.face.fitness.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import common.ui.android.core.utils.DimensUtil;

public final class ImageViewCorners extends AppCompatImageView {
    /**
     * Corner radius comes from DimensUtil.dpToPx(16). onDraw clips only while it is above zero.
     */
    private final float mRadius = DimensUtil.dpToPx(16.0f);
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();
    private final RectF cornersRect = new RectF();

    public ImageViewCorners(Context context) {
        super(context);
    }

    public ImageViewCorners(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewCorners(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Saving first lets restore drop the clip afterwards, so drawing done later on the
            // same canvas is not cut.
            canvas.save();
        }

        if (this.mRadius > 0.0F && canvas != null) {
            canvas.clipPath(this.clipPath);
        }

        super.onDraw(canvas);
        if (canvas != null) {
            canvas.restore();
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.clipRect.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
        // Resetting the path first keeps the shapes built for earlier sizes from staying in the
        // clip.
        this.clipPath.reset();
        // Both radii are mRadius, so each corner is a circular arc.
        this.clipPath.addRoundRect(this.clipRect, this.mRadius, this.mRadius, Path.Direction.CW);
        this.cornersRect.set(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
    }

}
