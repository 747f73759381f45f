/*
 * An image view that clips its content to a rounded rectangle and can stroke a rounded border over
 * it. mRadius and mBorderWidth together set the corner radius of a shared clip path, which
 * onSizeChanged and their setters rebuild, while cornersRect holds the view bounds inset by half
 * the border width. onDraw clips, lets AppCompatImageView draw the image, then strokes the border
 * only once setImageResource has been called. The progress, shadow width and colour setters store
 * the value, update the matching paint where there is one, and redraw.
 */
package yoga.face.fitness.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import theme.ThemeColors
import dimens.DensityUtils

open class ImageReceiver : AppCompatImageView {
    private var currentAngle = 0
    private var mBorderPaint = Paint()
    private var mPrimaryRectF = RectF()
    private val clipPath: Path = Path()
    private val clipRect: RectF = RectF()
    private val cornersRect: RectF = RectF()
    private var mCurrentDrawable: Drawable? = null

    var progress: Int = 0
        @Keep
        set(progressNumber) {
            field = progressNumber
            invalidate()
        }

    private var mShadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mFullfillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    var shadowWidth = DensityUtils.dp(3.5f)
        @Keep
        set(shadowWidth) {
            field = shadowWidth
            mShadowPaint.strokeWidth = shadowWidth
            mFullfillPaint.strokeWidth = shadowWidth
            invalidate()
        }

    var mFullfillColor = ThemeColors.fullfill
        @Keep
        set(fullfillColor) {
            field = fullfillColor
            mFullfillPaint.color = fullfillColor
            invalidate()
        }

    var mShadowColor = ThemeColors.shadow
        @Keep
        set(shadowColor) {
            field = shadowColor
            mShadowPaint.color = shadowColor
            invalidate()
        }


    @Keep
    private fun setCurrentAngle(currentAngle: Int) {
        this.currentAngle = currentAngle
        invalidate()
    }


    constructor(context: Context) : super(context) {
        build()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        build()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        build()
    }


    /**
     * Called from every constructor after the property initializers have run, so the border fields
     * already hold their defaults (transparent, 0) here.
     */
    private fun build() {
        mBorderPaint.color = mBorderColor
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.strokeWidth = mBorderWidth
        mBorderPaint.isAntiAlias = true

        mFullfillPaint.style = Paint.Style.STROKE
        mShadowPaint.style = Paint.Style.STROKE
        mFullfillPaint.strokeCap = Paint.Cap.ROUND
        mShadowPaint.strokeCap = Paint.Cap.ROUND
        mFullfillPaint.strokeJoin = Paint.Join.MITER
        mShadowPaint.strokeJoin = Paint.Join.MITER
        mShadowPaint.color = ThemeColors.shadow
        mFullfillPaint.color = ThemeColors.fullfill
        mFullfillPaint.strokeWidth = shadowWidth
        mShadowPaint.strokeWidth = shadowWidth
        mFullfillPaint.strokeMiter = 10f
        mShadowPaint.strokeMiter = 10f
        progress = 30
        // Draws the view through a hardware layer; the given paint is applied when the layer is
        // composited.
        setLayerType(LAYER_TYPE_HARDWARE, Paint(Paint.ANTI_ALIAS_FLAG))
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // save and restore keep the clip to this draw call, so it does not carry over to anything
        // the parent draws afterwards on the same canvas.
        canvas.save()
        if (mRadius > 0) {
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        // The border is only drawn once an image resource has been set
        if (mRadius > 0 && mBorderColor != Color.TRANSPARENT && mBorderWidth > 0 && mCurrentDrawable != null) {
            // A stroke centred on cornersRect ends at the view edge, because that rect is inset by
            // half the border width.
            canvas.drawRoundRect(
                cornersRect,
                mRadius, mRadius,
                mBorderPaint
            )
        }
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The indexed assignment calls RectF.set(left, top, right, bottom), here the full view
        // bounds.
        clipRect[0f, 0f, width.toFloat()] = height.toFloat()
        // addRoundRect appends to the path, so without this reset every size change would stack
        // another rounded rect onto the clip.
        clipPath.reset()
        clipPath.addRoundRect(
            clipRect, mRadius + mBorderWidth, mRadius + mBorderWidth,
            Path.Direction.CW
        )
        // Inset by half the border: a 100 × 60 view with border 4 gives (2, 2, 98, 58), so a
        // 4-wide stroke spans exactly 0 to 100 and 0 to 60.
        cornersRect[mBorderWidth / 2, mBorderWidth / 2, width - mBorderWidth / 2] =
            height - mBorderWidth / 2
    }

    var mBorderWidth = 0f
        @Keep
        set(borderWidth) {
            // Returns early on an unchanged width, so nothing is recomputed or redrawn.
            if (field == borderWidth) {
                return
            }
            field = borderWidth
            mBorderPaint.strokeWidth = mBorderWidth
            // Uses the current width and height, which are 0 before the first layout;
            // onSizeChanged recomputes this rect and the clip path once a size is known.
            cornersRect[mBorderWidth / 2, mBorderWidth / 2, width - mBorderWidth / 2] =
                height - mBorderWidth / 2
            clipPath.reset()
            clipPath.addRoundRect(
                clipRect, mRadius + mBorderWidth,
                mRadius + mBorderWidth, Path.Direction.CW
            )
            postInvalidate()
        }

    var mBorderColor = Color.TRANSPARENT
        @Keep
        set(borderColor) {
            if (field == borderColor) {
                return
            }
            field = borderColor
            // Unlike the width setter, this does not redraw; setBorder calls invalidate after it.
            mBorderPaint.color = mBorderColor
        }

    fun setBorder(borderColor: Int, borderWidth: Float) {
        mBorderWidth = borderWidth
        mBorderColor = borderColor
        // Repeated here so the stroke and cornersRect are refreshed even when the width setter
        // returned early for an unchanged width.
        mBorderPaint.strokeWidth = mBorderWidth
        cornersRect[mBorderWidth / 2, mBorderWidth / 2, width - mBorderWidth / 2] =
            height - mBorderWidth / 2
        invalidate()
    }


    override fun setImageResource(resId: Int) {
        // A transparent placeholder that only serves as the non-null marker onDraw requires before
        // drawing the border; it is set only here, so images given through other ImageView setters
        // get no border.
        mCurrentDrawable = ColorDrawable(Color.TRANSPARENT)
        super.setImageResource(resId)
    }

    fun setRadius(radius: Float) {
        mRadius = radius
        invalidate()
    }

    var mRadius = 0f
        @Keep
        set(radius) {
            // Like the colour setter, this rebuilds the clip path but does not redraw; setRadius
            // adds the invalidate.
            if (field == radius) {
                return
            }
            field = radius
            clipPath.reset()
            clipPath.addRoundRect(
                clipRect, mRadius + mBorderWidth,
                mRadius + mBorderWidth, Path.Direction.CW
            )
        }
}
