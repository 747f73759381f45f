/*
 * Draws a blurred full ring as a soft shadow whose color can be set or faded. Setting
 * shadowBlurColor fixes its alpha, rebuilds the blurred stroke paint and redraws, and
 * animateShadowBlurColor drives that setter frame by frame. onSizeChanged places the ring inside
 * paddings taken from dimension resources. A software layer is used while the view is attached so
 * that the blur renders.
 */
package yoga.face.fitness.executing

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils

import base.ui.app.common.util.context.ContextProvider

class ShadowRingView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {


    init {

        if (this.isInEditMode){
            ContextProvider.init(context)
        }
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    var shadowBlurColor : Int = 0
        @Keep
        set(value) {
            // Alpha is forced to 70 of 255, so opaque red 0xFFFF0000 becomes 0x46FF0000. The paint
            // is set up only here, so the ring uses default paint until a color is assigned.
            field  = ColorUtils.setAlphaComponent(value, 70)
            updatePaint()
            invalidate()
        }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val blurMaskFilter = BlurMaskFilter( 20f, BlurMaskFilter.Blur.NORMAL)

    private val animators: MutableList<Animator> = mutableListOf()

    private fun clearAnimators() {
        animators.forEach { it.cancel() }
        animators.clear()
    }

    fun animateShadowBlurColor(to: Int, duration: Int = 500) {
        clearAnimators()
        // The stored color already has alpha 70 and the setter forces it again on each frame, so
        // only the RGB part visibly changes during the fade.
        val animator = ValueAnimator.ofArgb(shadowBlurColor, to)
        animator.addUpdateListener {
            shadowBlurColor = it.animatedValue as Int
        }
        animator.duration = duration.toLong()
        animator.interpolator = LinearInterpolator()
        animator.start()
        animators.add(animator)
    }

    private val ringRect : RectF= RectF()

    private fun updatePaint(){
        shadowPaint.apply {
            color = shadowBlurColor
            maskFilter = blurMaskFilter
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = context.resources.getDimensionPixelSize(R.dimen.shadow_ring_stroke_width).toFloat()
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Hardware-accelerated canvases do not draw a BlurMaskFilter on older Android versions,
        // hence the software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, Paint(Paint.ANTI_ALIAS_FLAG))

    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setLayerType(LAYER_TYPE_NONE, null)
        clearAnimators()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sweeping 360 degrees from the top draws a closed circle.
        canvas?.drawArc(
            ringRect,
            -90f, //start angle
            360f,
            false,
            shadowPaint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        ringRect.apply {
            // Left and top share one padding while right and bottom each use their own, so the
            // ring can sit off-center in the view.
            left = context.resources.getDimensionPixelSize(R.dimen.shadow_ring_padding_top_left).toFloat()
            right = w.toFloat() - context.resources.getDimensionPixelSize(R.dimen.shadow_ring_padding_right)
            top = context.resources.getDimensionPixelSize(R.dimen.shadow_ring_padding_top_left).toFloat()
            bottom = h.toFloat() - context.resources.getDimensionPixelSize(R.dimen.shadow_ring_padding_bottom)
        }
    }

}
