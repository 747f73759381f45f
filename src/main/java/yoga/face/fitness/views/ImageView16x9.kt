/*
 * Image view whose height is derived from its width: onMeasure lets AppCompatImageView measure as
 * usual, keeps the measured width and replaces the height with MathUtils.aspectHeight of width ×
 * 9/16, which is 180f for a 320 px width.
 */
package yoga.face.fitness.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import numbers.MathUtils

open class ImageView16x9 : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        super.setMeasuredDimension(width, MathUtils.aspectHeight(width * (9f / 16f)))
    }
}
