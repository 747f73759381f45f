/*
 * Page indicator that draws one small rounded dot per page inside a rounded track, with the
 * current page's dot in the theme accent color. The page count comes from delegate.getItems(), and
 * onDraw reads the current page from the delegate's current view pager. The track is sized for at
 * most five dots. With more pages, setCurrentPage animates canvasTranslationX so that the window
 * of visible dots slides to keep the current one in view.
 */
package yoga.face.fitness.views

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.Keep
import display.DisplayUtils
import ui.PagesDelegate
import ui.ThemeColors

class BottomPagesView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private var currentPage = 0
    private var previousPage = 0
    private var progress = 0f
    /**
     * Supplies the page count and current pager; when null, nothing is drawn and measurement sizes
     * the view for one dot.
     */
    var delegate: PagesDelegate? = null
    private val backgroundRect = Rect()
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dotRect = RectF()
    private val activeColor: Int = ThemeColors.accent
    private val dotSize = DisplayUtils.dpToPx(5.0f)
    private val dotHeight = DisplayUtils.dpToPxInt(10)
    private val dotRadius = DisplayUtils.dpToPx(2.5f)
    /**
     * Pitch between the left edges of adjacent dots; setCurrentPage scrolls by the same 11dp per
     * page.
     */
    private val dotSpacing = DisplayUtils.dpToPxInt(11)
    private val dotPadding = DisplayUtils.dpToPxInt(4)
    /**
     * Horizontal scroll of the dots in pixels; onDraw shifts the canvas left by this amount.
     */
    private var canvasTranslationX = 0f
    private val interpolator = AccelerateDecelerateInterpolator()
    private val trackRect = RectF()

    // Public so that ObjectAnimator can find it by reflection
    @Keep
    fun setCanvasTranslationX(value: Float) {
        // Skips invalidation when the animator delivers an unchanged value.
        if (canvasTranslationX != value) {
            canvasTranslationX = value
            invalidate()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        val pagesCount = if (delegate != null) delegate!!.getItems().size else 0
        // With no delegate or only one page, no indicator is shown.
        if (pagesCount <= 1) {
            return
        }
        // Inactive dots use this fixed color; the paint switches to activeColor later for the
        // current dot.
        dotPaint.color = 0xFFA3A3A3.toInt()

        trackRect.set(backgroundRect)
        canvas.drawRoundRect(trackRect, DisplayUtils.dpToPx(4.0f), DisplayUtils.dpToPx(4.0f), backgroundPaint)

        canvas.save()
        // Re-read from the delegate's view pager on every draw, so the highlight follows the pager
        // even if setCurrentPage was not called.
        currentPage = if (delegate != null) delegate!!.getCurrent()!!.binding!!.viewPager!!.getCurrentItem() else 0

        // Clipping to the track before translating hides dots that are scrolled outside the
        // visible window.
        canvas.clipRect(backgroundRect)
        canvas.translate(-canvasTranslationX, 0f)
        // Centers the 5dp dot vertically in the 10dp view, giving an offset of 2.5dp.
        val offset = (dotHeight - dotSize) / 2
        val dotRect = dotRect
        val radius = dotRadius
        val spacing = dotSpacing
        val padding = dotPadding
        if (pagesCount > 0) {
            var a = 0
            while (a < pagesCount) {
                // The current page is skipped here and drawn afterwards in the accent color.
                if (a != currentPage) {
                    // Example: page 3 starts at 3*11dp + 4dp = 37dp before the canvas shift.
                    val x = (a * spacing + padding).toFloat()
                    dotRect[x, offset, x + dotSize] = offset + dotSize
                    canvas.drawRoundRect(dotRect, radius, radius, dotPaint)
                }
                a++
            }
        }

        dotPaint.color = activeColor

        val currentX = (currentPage + 0) * spacing + padding
        if (progress != 0f) {
            if (previousPage >= currentPage) {
                dotRect[currentX.toFloat(), offset, spacing * progress + (currentX + dotSize.toInt())] = offset + dotSize
            } else {
                dotRect[currentX - (1.0f - progress) * spacing, offset, currentX + dotSize] = offset + dotSize
            }
        } else {
            dotRect[currentX.toFloat(), offset, currentX + dotSize] = offset + dotSize
        }
        canvas.drawRoundRect(dotRect, radius, radius, dotPaint)

        // Undoes the clip and translation for anything drawn after this view.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val pagesCount = if (delegate != null) delegate!!.getItems().size else 1
        // Caps the width at five dots, the size of the scrolling window.
        val max = if (pagesCount > 5) 5 else pagesCount
        val height = dotHeight
        val paddingWidth = DisplayUtils.dpToPxInt(3)
        // Example: 8 pages give max 5, so the width is 5*11dp + 3dp, about 58dp in pixels.
        val width = max * dotSpacing + paddingWidth
        setMeasuredDimension(width, height)
        // This rectangle is both the drawn track and the clip window in onDraw.
        backgroundRect[0, 0, width] = height
        super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(height), MeasureSpec.EXACTLY))
    }

    /**
     * Scrolls only when there are more than five pages. Example with 8 pages: page 4 scrolls to
     * 22dp, showing pages 2 to 6; page 0 returns to 0; pages 6 and 7 pin to 33dp, showing pages 3
     * to 7.
     */
    fun setCurrentPage(page: Int) {
        currentPage = page
        val count = if (delegate != null) delegate!!.getItems().size else 0
        if (count > 5) {
            if (currentPage != 0 && currentPage != 1 && currentPage != count - 2 && currentPage != count - 1) {
                // For middle pages the scroll is (page − 2) pitches, which keeps the current dot
                // third in the window; the animation starts from the present offset and runs for
                // 180 ms.
                val animator = ObjectAnimator.ofFloat(this, "canvasTranslationX", canvasTranslationX, DisplayUtils.dpToPx(11f) * (page - 2)).setDuration(180)
                animator.interpolator = interpolator
                animator.start()
            } else if (currentPage == 0 || currentPage == 1 && canvasTranslationX != 0f) {
                val animator = ObjectAnimator.ofFloat(this, "canvasTranslationX", canvasTranslationX, 0f).setDuration(180)
                animator.interpolator = interpolator
                animator.start()
            } else if (currentPage == count - 2 || currentPage == count - 1) {
                // Avoids restarting the animation when the window is already pinned at the last
                // pages.
                if (canvasTranslationX != DisplayUtils.dpToPx(11f) * (count - 5)) {
                    val animator = ObjectAnimator.ofFloat(this, "canvasTranslationX", canvasTranslationX, DisplayUtils.dpToPx(11f) * (count - 5)).setDuration(180)
                    animator.interpolator = interpolator
                    animator.start()
                }
            }
        }
        // Redraws even when no scroll happens, so the highlight moves with five or fewer pages.
        postInvalidateOnAnimation()
    }

    init {
        // Track fill color and style are set once at construction.
        backgroundPaint.color = 0x99F5F5F5.toInt()
        backgroundPaint.style = Paint.Style.FILL
    }
}
