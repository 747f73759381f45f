/*
 * Draws a pager's page indicator: a rounded background strip, one small rounded dot per page, and
 * a highlighted dot for the current page. A PagerDelegate supplies the page count and the
 * ViewPager2. The measured width fits at most five dots. With more pages, the canvas is shifted
 * horizontally, animated through canvasTranslationX, to keep the current dot in view.
 * setScrollOffset passes swipe progress so the highlighted dot stretches toward the page being
 * scrolled to.
 */
package yoga.face.fitness.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.viewpager2.widget.ViewPager2;

import app.common.util.DimensUtil;
import app.util.AppColors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class BottomPagesView extends View {
    public final int activeColor;

    public Paint backgroundPaint;
    public PagerDelegate delegate;

    public AccelerateDecelerateInterpolator interpolator;
    /**
     * Anti-aliased paint, recoloured on each draw: first for inactive dots, then for the active
     * one.
     */
    public final Paint dotPaint = new Paint(1);
    public final RectF dotRect = new RectF();
    public final int dotHeight;
    public Rect backgroundRect;

    public RectF backgroundRectF;
    public final float cornerRadius;
    public int currentPage;

    /**
     * Horizontal shift of the dots in pixels, changed through the animated setter.
     */
    public float canvasTranslationX;
    /**
     * Fraction of the swipe toward a neighbouring page, 0 when idle. Together with scrollPosition
     * it decides which way the active dot stretches.
     */
    public float pageOffset;
    public final int startPadding;
    public final int dotSpacing;

    public float dotSize;
    public int scrollPosition;

    // Interface to provide necessary data from the ViewPager
    public interface PagerDelegate {
        ViewPager2 getPager();
        int getPageCount();
    }

    public final void refresh() {
        requestLayout();
        invalidate();
    }

    public final void setScrollOffset(int scrollPosition, float pageOffset) {
        this.pageOffset = pageOffset;
        this.scrollPosition = scrollPosition;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        PagerDelegate delegate = this.delegate;
        // A missing delegate counts as zero pages. With zero or one page, nothing is drawn, not
        // even the background.
        int pageCount = (delegate != null) ? delegate.getPageCount() : 0;

        if (pageCount <= 1) return;

        // Background, then the dots of the pages that are not selected
        dotPaint.setColor((int) 4288914339L);
        backgroundRectF.set(this.backgroundRect);
        float backgroundRadius = DimensUtil.dpToPxFloat(4.0f);
        canvas.drawRoundRect(backgroundRectF, backgroundRadius, backgroundRadius, this.backgroundPaint);

        canvas.save();
        PagerDelegate pageInfo = this.delegate;

        ViewPager2 pager = (pageInfo != null) ? pageInfo.getPager() : null;
        // The current page is read from the pager on every draw, which overrides the value stored
        // by setCurrentPage.
        currentPage = (pager != null) ? pager.getCurrentItem() : 0;

        // Clipping to the strip hides dots that the translation pushes outside the five visible
        // slots.
        canvas.clipRect(this.backgroundRect);
        canvas.translate(-canvasTranslationX, 0.0f);
        // Centres the dots vertically: with a 10 dp height and 5 dp dots, top is 2.5 dp.
        float top = (dotHeight - dotSize) / 2;

        if (pageCount > 0) {
            int startX = 0;
            while (true) {
                if (startX != this.currentPage) {
                    // Each dot sits at startPadding plus index times spacing, so index 3 starts at
                    // 4 + 33 = 37 dp before translation.
                    float left = (float) (startPadding + (dotSpacing * startX));
                    dotRect.set(left, top, left + dotSize, top + dotSize);
                    canvas.drawRoundRect(dotRect, cornerRadius, cornerRadius, dotPaint);
                }
                // The check comes before the increment, so the loop covers indices 0 to pageCount
                // - 1 inclusive.
                if (startX == pageCount - 1) {
                    break;
                }
                startX++;
            }
        }

        // Selected dot, stretched towards the neighbouring page while scrolling
        dotPaint.setColor(activeColor);
        float activeDotLeft = (float) (startPadding + ((currentPage) * dotSpacing));
        if (pageOffset != 0.0f) {
            // A scroll at or past the current page stretches the dot rightward by spacing times
            // offset. For example, offset 0.5 with 11 dp spacing pushes the right edge out by 5.5
            // dp.
            if (scrollPosition >= currentPage) {
                dotRect.set(activeDotLeft, top, activeDotLeft + (int) dotSize + (dotSpacing * pageOffset), top + dotSize);
            } else {
                // Otherwise the swipe heads to the previous page, so the left edge moves left by
                // spacing times (1 - offset). Offset 0.25 moves it by 8.25 dp.
                dotRect.set(activeDotLeft - (dotSpacing * (1.0f - pageOffset)), top, activeDotLeft + dotSize, top + dotSize);
            }
        } else {
            dotRect.set(activeDotLeft, top, activeDotLeft + dotSize, top + dotSize);
        }
        canvas.drawRoundRect(dotRect, cornerRadius, cornerRadius, dotPaint);
        // Undoes the clip and translation applied after the matching save.
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PagerDelegate pageInfo = this.delegate;

        // Without a delegate, the width of a single dot slot is measured.
        int pageCount = (pageInfo != null) ? pageInfo.getPageCount() : 1;
        // Caps the width at five slots: 5 × 11 dp + 3 dp = 58 dp for five or more pages.
        int visibleCount = RangesKt.coerceAtMost(pageCount, 5);
        setMeasuredDimension(dotSpacing * visibleCount + DimensUtil.dpToPx(3), dotHeight);

        backgroundRect.set(0, 0, dotSpacing * visibleCount + DimensUtil.dpToPx(3), dotHeight);
        super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec), 1073741824),
                View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dotHeight), 1073741824)
        );
    }

    /**
     * Kept so ObjectAnimator can find this setter by the property name canvasTranslationX.
     */
    @Keep
    public void setCanvasTranslationX(float translation) {
        // Skipping equal values avoids redundant redraws while the animator sets frames.
        if (this.canvasTranslationX == translation) return;
        this.canvasTranslationX = translation;
        invalidate();
    }

    // With more than five pages, shifts the dots so that the current page stays visible
    public final void setCurrentPage(int page) {
        this.currentPage = page;
        PagerDelegate pageInfo = this.delegate;
        int pageCount = (pageInfo != null) ? pageInfo.getPageCount() : 0;

        // With five or fewer pages, every dot fits and the translation is left as it is.
        if (pageCount > 5) {
            int position = currentPage;

            if (position == 0 || position == 1 || position == pageCount - 2 || position == pageCount - 1) {
                // Going to the first page, or to the second while shifted, animates the strip back
                // to no shift.
                if (position == 0 || (position == 1 && canvasTranslationX != 0.0f)) {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "canvasTranslationX", canvasTranslationX, 0.0f);
                    Intrinsics.checkNotNullExpressionValue(objectAnimator, "objectAnimator");
                    objectAnimator.setDuration(180L);
                    objectAnimator.setInterpolator(interpolator);
                    objectAnimator.start();
                } else if ((position == pageCount - 2 || position == pageCount - 1) &&
                        canvasTranslationX != DimensUtil.dpToPxFloat(11f) * (pageCount - 5)) {

                    // The last two pages use the furthest shift, 11 dp per page beyond five. With
                    // 8 pages that is 33 dp.
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "canvasTranslationX", canvasTranslationX, DimensUtil.dpToPxFloat(11f) * (pageCount - 5));
                    Intrinsics.checkNotNullExpressionValue(objectAnimator, "objectAnimator");
                    objectAnimator.setDuration(180L);
                    objectAnimator.setInterpolator(interpolator);
                    objectAnimator.start();
                }
            } else {
                // A middle page is moved into the third slot. Page 4 gives 11 dp × 2 = 22 dp,
                // which leaves the dots for pages 2 to 6 visible.
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "canvasTranslationX", canvasTranslationX, DimensUtil.dpToPxFloat(11f) * (page - 2));
                Intrinsics.checkNotNullExpressionValue(objectAnimator, "objectAnimator");
                objectAnimator.setDuration(180L);
                objectAnimator.setInterpolator(interpolator);
                objectAnimator.start();
            }
        }

        // Requests a redraw on the next animation frame even when no animator started, since the
        // current page changed.
        postInvalidateOnAnimation();
    }

    /**
     * Sizes are converted from dp to pixels once. The active colour is copied from AppColors into
     * a final field, so an existing view keeps the colour it was built with.
     */
    public BottomPagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        backgroundPaint = new Paint(1);
        backgroundPaint.setColor((int) 2583033333L);
        backgroundPaint.setStyle(Paint.Style.FILL);
        interpolator = new AccelerateDecelerateInterpolator();
        backgroundRect = new Rect();
        dotSize = DimensUtil.dpToPxFloat(5.0f);
        dotHeight = DimensUtil.dpToPx(10);
        dotSpacing = DimensUtil.dpToPx(11);
        backgroundRectF = new RectF();
        cornerRadius = DimensUtil.dpToPxFloat(2.5f);
        startPadding = DimensUtil.dpToPx(4);
        activeColor = AppColors.INSTANCE.getPrimaryColor();
    }

    public BottomPagesView(Context context, AttributeSet attrs) {
        // Goes through the default-argument constructor with mask 4, which replaces the style with
        // 0.
        this(context, attrs, 0, 4, null);
    }

    public final PagerDelegate getDelegate() {
        return this.delegate;
    }

    public final void setDelegate(PagerDelegate pagerDelegate) {
        this.delegate = pagerDelegate;
    }

    public BottomPagesView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker defaultMarker) {
        // Each mask bit selects a default: bit 2 sets attrs to null and bit 4 sets the style to 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }
}
