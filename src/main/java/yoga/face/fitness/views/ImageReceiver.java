/*
 * Image view that clips its image to a rounded rectangle and can outline it with a rounded border.
 * The clip path and the border rectangle depend on the view size, the radius and the border width,
 * so onSizeChanged and the radius and width setters rebuild them. The border is drawn only after
 * setImageResource has been called. Two round-capped stroke paints and a progress value are also
 * configured, and their setters keep the paints' colours and widths in step with the fields.
 */
package yoga.face.fitness.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import app.common.util.DimensUtil;
import app.util.AppColors;

public class ImageReceiver extends AppCompatImageView {
    private Drawable mCurrentDrawable;

    /**
     * Paint(1) turns on anti-aliasing.
     */
    private Paint mShadowPaint = new Paint(1);
    private Paint mFullfillPaint = new Paint(1);

    private int progress;
    private int currentAngle;

    private int mBorderColor;
    private float mBorderWidth;

    private float mRadius;

    private int mFullfillColor;
    private int mShadowColor;
    private float shadowWidth = DimensUtil.dpToPxFloat(3.5f);

    /**
     * Rounded outline of the whole view with corner radius mRadius + mBorderWidth, used to clip
     * drawing.
     */
    private final Path clipPath;
    private final RectF clipRect;
    /**
     * View bounds inset by half the border width, so the centred stroke falls fully inside the
     * view.
     */
    private final RectF cornersRect;

    private Paint mBorderPaint;
    private RectF mPrimaryRectF;

    /**
     * Runs last in every constructor, once the paints and rectangles exist.
     */
    private void build() {
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setAntiAlias(true);
        mFullfillPaint.setStyle(Paint.Style.STROKE);
        mShadowPaint.setStyle(Paint.Style.STROKE);
        mFullfillPaint.setStrokeCap(Paint.Cap.ROUND);
        mShadowPaint.setStrokeCap(Paint.Cap.ROUND);
        mFullfillPaint.setStrokeJoin(Paint.Join.MITER);
        mShadowPaint.setStrokeJoin(Paint.Join.MITER);
        mShadowPaint.setColor(AppColors.INSTANCE.getSecondaryColor());
        mFullfillPaint.setColor(AppColors.INSTANCE.getPrimaryColor());
        mFullfillPaint.setStrokeWidth(shadowWidth);
        mShadowPaint.setStrokeWidth(shadowWidth);
        mFullfillPaint.setStrokeMiter(10.0f);
        mShadowPaint.setStrokeMiter(10.0f);

        // Starts the progress value at 30 and requests a redraw.
        this.setProgress(30);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, new Paint(1));
    }

    @Keep
    private void setCurrentAngle(int angle) {
        this.currentAngle = angle;
        invalidate();
    }

    public final int getMBorderColor() {
        return this.mBorderColor;
    }

    public final float getMBorderWidth() {
        return this.mBorderWidth;
    }

    public final int getMFullfillColor() {
        return this.mFullfillColor;
    }

    public final float getMRadius() {
        return this.mRadius;
    }

    public final int getMShadowColor() {
        return this.mShadowColor;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final float getShadowWidth() {
        return this.shadowWidth;
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        invalidate();
    }

    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            // Saving first lets the restore at the end drop the clip.
            canvas.save();
        }

        // Clips only with a positive radius. Otherwise the image draws with square corners.
        if (this.mRadius > (float) 0 && canvas != null) {
            canvas.clipPath(this.clipPath);
        }

        super.onDraw(canvas);

        // The border is drawn after the image so it sits on top. It needs a positive radius, a
        // non-zero colour, a positive width, and mCurrentDrawable, which only setImageResource
        // assigns here.
        if (this.mRadius > (float) 0 && this.mBorderColor != 0 && this.mBorderWidth > (float) 0 &&
                this.mCurrentDrawable != null && canvas != null) {
            canvas.drawRoundRect(this.cornersRect, this.mRadius, this.mRadius, this.mBorderPaint);
        }

        if (canvas != null) {
            canvas.restore();
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both shapes are in view coordinates, so they are rebuilt on resize. Example: a 100 × 100
        // px view with radius 10 and border 2 clips at corner radius 12 and strokes the border
        // between 1 and 99.
        this.clipRect.set(0.0f, 0.0f, (float) this.getWidth(), (float) this.getHeight());
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.clipRect, this.mRadius + this.mBorderWidth, this.mRadius + this.mBorderWidth, Path.Direction.CW);
        this.cornersRect.set(
                this.mBorderWidth / 2,
                this.mBorderWidth / 2,
                (float) this.getWidth() - this.mBorderWidth / 2,
                (float) this.getHeight() - this.mBorderWidth / 2
        );
    }

    public final void setBorder(int color, float borderWidth) {
        // setMBorderWidth returns early for an unchanged width, so the stroke and inset are
        // reapplied here anyway before the redraw.
        this.setMBorderWidth(borderWidth);
        this.setMBorderColor(color);
        this.mBorderPaint.setStrokeWidth(this.mBorderWidth);
        this.cornersRect.set(
                this.mBorderWidth / 2,
                this.mBorderWidth / 2,
                (float) this.getWidth() - this.mBorderWidth / 2,
                (float) this.getHeight() - this.mBorderWidth / 2
        );
        this.invalidate();
    }

    public void setImageResource(int resId) {
        // A transparent ColorDrawable only marks that an image was set, which allows onDraw to
        // draw the border.
        this.mCurrentDrawable = new ColorDrawable(0);
        super.setImageResource(resId);
    }

    @Keep
    public final void setMBorderColor(int color) {
        // Equal colours skip the work. This setter requests no redraw; setBorder does.
        if (this.mBorderColor == color) {
            return;
        }

        this.mBorderColor = color;
        this.mBorderPaint.setColor(this.mBorderColor);
    }

    @Keep
    public final void setMBorderWidth(float width) {
        if (this.mBorderWidth == width) {
            return;
        }

        // The width changes both the clip radius and the inset, so both are rebuilt.
        // postInvalidate can be called from any thread.
        this.mBorderWidth = width;
        this.mBorderPaint.setStrokeWidth(this.mBorderWidth);
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.clipRect, this.mRadius + this.mBorderWidth, this.mRadius + this.mBorderWidth, Path.Direction.CW);
        this.cornersRect.set(
                this.mBorderWidth / 2,
                this.mBorderWidth / 2,
                (float) this.getWidth() - this.mBorderWidth / 2,
                (float) this.getHeight() - this.mBorderWidth / 2
        );
        this.postInvalidate();
    }

    @Keep
    public final void setMFullfillColor(int color) {
        this.mFullfillColor = color;
        this.mFullfillPaint.setColor(this.mFullfillColor);
        this.invalidate();
    }

    @Keep
    public final void setMRadius(float radius) {
        // Rebuilds only the clip path, since the border rectangle does not depend on the radius.
        // The redraw comes from setRadius.
        if (this.mRadius == radius) {
            return;
        }

        this.mRadius = radius;
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.clipRect, this.mRadius + this.mBorderWidth, this.mRadius + this.mBorderWidth, Path.Direction.CW);
    }

    @Keep
    public final void setMShadowColor(int color) {
        this.mShadowColor = color;
        this.mShadowPaint.setColor(this.mShadowColor);
        this.invalidate();
    }

    @Keep
    public final void setProgress(int pro) {
        this.progress = pro;
        this.invalidate();
    }

    public final void setRadius(float radius) {
        this.setMRadius(radius);
        this.invalidate();
    }

    @Keep
    public final void setShadowWidth(float width) {
        // One width drives both stroke paints.
        this.shadowWidth = width;
        this.mShadowPaint.setStrokeWidth(this.shadowWidth);
        this.mFullfillPaint.setStrokeWidth(this.shadowWidth);
        this.invalidate();
    }

    public ImageReceiver(Context context) {
        super(context);

        this.mFullfillColor = AppColors.INSTANCE.getPrimaryColor();
        this.mShadowColor = AppColors.INSTANCE.getSecondaryColor();
        // These objects must exist before build(), which configures mBorderPaint.
        this.mBorderPaint = new Paint();
        this.mPrimaryRectF = new RectF();
        this.clipPath = new Path();
        this.clipRect = new RectF();
        this.cornersRect = new RectF();

        this.build();
    }

    public ImageReceiver(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mFullfillColor = AppColors.INSTANCE.getPrimaryColor();
        this.mShadowColor = AppColors.INSTANCE.getSecondaryColor();
        // Same setup as the one-argument constructor, so build() finds its objects.
        this.mBorderPaint = new Paint();
        this.mPrimaryRectF = new RectF();
        this.clipPath = new Path();
        this.clipRect = new RectF();
        this.cornersRect = new RectF();

        this.build();
    }

    public ImageReceiver(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mFullfillColor = AppColors.INSTANCE.getPrimaryColor();
        this.mShadowColor = AppColors.INSTANCE.getSecondaryColor();
        // Same setup again, for the style-attribute constructor.
        this.mBorderPaint = new Paint();
        this.mPrimaryRectF = new RectF();
        this.clipPath = new Path();
        this.clipRect = new RectF();
        this.cornersRect = new RectF();

        this.build();
    }
}
