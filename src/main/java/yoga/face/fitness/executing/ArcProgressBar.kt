/*
 * Draws two stacked circular arcs that start at 12 o'clock and sweep clockwise in proportion to
 * progress and secondaryProgress out of max. Each setter stores its value, copies colors and
 * widths into the two Paints and calls invalidate, so draw always reads the current state.
 * onSizeChanged fits both arcs into the same rectangle, and the width setters recompute that
 * rectangle. animateBorderColor fades the primary color through its setter, and detaching the view
 * cancels that fade.
 */
package yoga.face.fitness.executing

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep

import common.ui.android.core.utils.DimensUtil
import base.ui.app.common.util.context.ContextProvider

open class ArcProgressBar constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    val mPrimaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Holds at most one running color animation, so a new call or detaching the view can cancel
     * it.
     */
    private val animators:MutableList<Animator> = mutableListOf()

    private fun clearAnimators(){
        animators.forEach { it.cancel() }
        animators.clear()
    }

    /**
     * Starts from the current primary color, so a fade started during another one continues from
     * the color on screen rather than jumping.
     */
    fun animateBorderColor(to:Int, duration : Int = 500){
        clearAnimators()
        val animator = ValueAnimator.ofArgb(mPrimaryBorderColor, to)
        animator.addUpdateListener {
            mPrimaryBorderColor = it.animatedValue as Int
        }
        animator.duration = duration.toLong()
        animator.interpolator = LinearInterpolator()
        animator.start()
        animators.add(animator)
    }

    @set:Keep
    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }


    @set:Keep
    var secondaryProgress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    @set:Keep
    var mPrimaryBorderColor: Int = 0
        set(value) {
            field = value
            mPrimaryPaint.color = value
            invalidate()
        }

    @set:Keep
    var mSecondaryBorderColor: Int = 0
        set(value) {
            field = value
            mSecondaryPaint.color = value
            invalidate()
        }
    @set:Keep
    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }


    @set:Keep
    var mSecondaryBorderWidth: Float = DimensUtil.dpToPx(2f)
        set(value) {
            field = value
            mSecondaryPaint.strokeWidth = value
            // The rect insets depend on the thicker stroke, so changing a width recomputes them
            // from the measured size.
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }
    @set:Keep
    var mPrimaryBorderWidth: Float = DimensUtil.dpToPx(5f)
        set(value) {
            field = value
            mPrimaryPaint.strokeWidth = value
            onSizeChanged(measuredWidth, measuredHeight, measuredWidth, measuredHeight)
            invalidate()
        }

    private val mSecondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private lateinit var secondaryRect: RectF
    private lateinit var primaryRect: RectF
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (canvas == null) return
        // Example: progress 25 with max 100 sweeps 360 * 0.25 = 90 degrees, a quarter ring from
        // the top to 3 o'clock.
        val degreesPerProgress = 360f
        val sweepAngleSecondary = degreesPerProgress * (secondaryProgress.toFloat() / max)
        val sweepAnglePrimary = degreesPerProgress * (progress.toFloat() / max)
        // The secondary arc is drawn first so the primary arc covers it along the shared
        // rectangle.
        canvas.drawArc(secondaryRect, -90f, sweepAngleSecondary, false, mSecondaryPaint)
        canvas.drawArc(primaryRect, -90f, sweepAnglePrimary, false, mPrimaryPaint)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A hardware layer caches the rendered arcs while the view is attached, and detaching
        // drops the layer and stops the color animation.
        setLayerType(LAYER_TYPE_HARDWARE, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setLayerType(LAYER_TYPE_NONE, null)
        clearAnimators()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset both arcs by half of the thicker stroke so they stay inside the view
        val strokeWidth = mPrimaryBorderWidth.coerceAtLeast(mSecondaryBorderWidth)
        primaryRect.apply {
            left = 0 + strokeWidth / 2f + 0.5f
            right = w - strokeWidth / 2f - 0.5f
            top = 0 + strokeWidth / 2f + 0.5f
            bottom = h - strokeWidth / 2f - 0.5f
        }
        secondaryRect.apply {
            left = 0 + strokeWidth / 2f + 0.5f
            right = w - strokeWidth / 2f - 0.5f
            top = 0 + strokeWidth / 2f + 0.5f
            bottom = h - strokeWidth / 2f - 0.5f
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        if (isInEditMode) {
            ContextProvider.init(context)
        }
        mSecondaryPaint.apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.MITER
            color = mSecondaryBorderColor
        }
        mPrimaryPaint.apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.MITER
        }
        mSecondaryPaint.apply {
            style = Paint.Style.STROKE
        }
        mPrimaryPaint.apply {
            color = mPrimaryBorderColor
            style = Paint.Style.STROKE
            strokeWidth = mPrimaryBorderWidth
        }
        mSecondaryPaint.strokeWidth = mSecondaryBorderWidth
        mSecondaryPaint.strokeMiter = DimensUtil.dpToPx(10f)
        mPrimaryPaint.strokeMiter = DimensUtil.dpToPx(10f)
        clipToOutline = false
        // The rects are created last and stay empty until onSizeChanged fills them after layout.
        primaryRect = RectF()
        secondaryRect = RectF()
    }
}
