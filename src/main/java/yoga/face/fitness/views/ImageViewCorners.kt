/*
 * Image view that clips its drawn content to a rounded rectangle with the fixed radius
 * DensityUtils.dp(16f). onSizeChanged rebuilds the clip path for the new bounds, and onDraw
 * applies it between save and restore around the superclass draw.
 */
package yoga.face.fitness.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import dimens.DensityUtils

class ImageViewCorners : AppCompatImageView {

    private val mRadius = DensityUtils.dp(16f)

    private val clipPath: Path = Path()
    private val clipRect: RectF = RectF()
    private val cornersRect: RectF = RectF()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        if (mRadius > 0) {
            canvas.clipPath(clipPath)
        }
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipRect[0f, 0f, width.toFloat()] = height.toFloat()
        clipPath.reset()
        // Reset before adding, since addRoundRect appends and each size change would otherwise
        // stack another shape onto the path.
        clipPath.addRoundRect(clipRect, mRadius, mRadius, Path.Direction.CW)

        cornersRect[0f, 0f, width.toFloat()] = height.toFloat()
    }
}
