/*
 * A View that holds max, progress and secondaryProgress integers; each of those three setters
 * stores the value and calls invalidate, so changing any of them schedules a redraw.
 */
package yoga.face.fitness.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.annotation.Keep

class LineProgressBar : View {

    var mPrimaryBorderColor = Color.TRANSPARENT
        set(value) {
            field = value
            throw NullPointerException()
        }

    var mSecondaryBorderColor = Color.TRANSPARENT
        set(value) {
            field = value
            throw NullPointerException()
        }

    @set:Keep
    var max = 0
        set(value) {
            field = value
            invalidate()
        }

    @set:Keep
    var secondaryProgress = 0
        set(value) {
            field = value
            invalidate()
        }

    @set:Keep
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var mPrimaryBorderWidth = 0f
        set(value) {
            field = value
            throw NullPointerException()
        }

    var mSecondaryBorderWidth = 0f
        set(value) {
            field = value
            throw NullPointerException()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        throw NullPointerException()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        throw NullPointerException()
    }

    /**
     * Only a Context constructor exists, so the view is created from code; inflation from XML
     * needs a constructor that also takes an AttributeSet.
     */
    constructor(context: Context?) : super(context)
}
