/*
 * Overlay view that computes a centred portrait scan rectangle, 2:3 width to height, whenever its
 * size changes. It exposes that rectangle and its own size through ScannerOverlay. A dashed stroke
 * paint is set up for the outline, and setting border recolours that paint and requests a redraw.
 */
package com.elrono.show.face.scanning

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import overlay.ScannerOverlay
import util.dpToPx

class FaceShotFrameLayout(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet), ScannerOverlay {
    /**
     * Mutated in place by onSizeChanged, so anyone holding this reference sees the updated bounds.
     */
    override val scanRect = RectF()
    internal var mPaint: Paint = Paint()
    private var internalBorderColor: Int = Color.GREEN

    init {
        mPaint.color = Color.RED
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = dpToPx(1.8f)
        mPaint.pathEffect = DashPathEffect(floatArrayOf(dpToPx(6f), dpToPx(4f)), 0f)
    }

    var border: Int
        get() = internalBorderColor
        set(value) {
            internalBorderColor = value
            mPaint.color = internalBorderColor
            // invalidate schedules a redraw so the new colour appears.
            invalidate()
        }
    override val size: Size
        get() = Size(width, height)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val selfieRatio = 1.5f
        val horizontalPadding = dpToPx(48f)
        val canvasWidth = w.toFloat()
        val canvasHeight = h.toFloat()

        // Width starts as the shorter side minus padding, and height is 1.5 times the width; if
        // that overflows, the height is fitted instead. With 144 px of padding on 1080x2340 this
        // gives 936x1404, with top 468 and left 72. On 2340x1080 a height of 1404 overflows, so
        // the rectangle becomes 624 wide by 936 high.
        var rectWidth: Float = canvasWidth.coerceAtMost(canvasHeight) - horizontalPadding
        var rectHeight: Float = selfieRatio * rectWidth
        if (rectHeight > canvasHeight) {
            rectHeight = canvasHeight - horizontalPadding
            rectWidth = rectHeight / selfieRatio
        }
        // Centres the rectangle on both axes.
        val top = (canvasHeight - rectHeight) / 2f
        val left = (canvasWidth - rectWidth) / 2f
        scanRect.left = left
        scanRect.top = top
        scanRect.right = rectWidth + left
        scanRect.bottom = rectHeight + top
    }
}
