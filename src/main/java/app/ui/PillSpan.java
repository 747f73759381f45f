/*
 * Draws a span of text over a filled rectangle as an inline replacement span. getSize reserves
 * left margin, left padding, measured text width, right padding and right margin; draw fills the
 * background and then paints the text inside that space.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import common.ui.android.core.utils.DimensUtil;

public class PillSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final int textColor;
    public final int paddingLeft;
    public final int paddingRight;
    public final int marginLeft;
    public final int marginRight;

    public PillSpan(
            int backgroundColor,
            int textColor,
            int paddingLeft,
            int paddingRight,
            int marginLeft,
            int marginRight
    ) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        float textWidth = paint.measureText(text.subSequence(start, end).toString());

        // Horizontally the rectangle covers the padding and the text but stops before marginRight;
        // e.g. x=0, margins 4, paddings 8 and text width 50 give left 4 and right 70.
        RectF rect = new RectF(
                x + marginLeft,
                top + DimensUtil.INSTANCE.dpToPx(-10),
                x + textWidth + marginLeft + paddingLeft + paddingRight,
                bottom - DimensUtil.INSTANCE.dpToPx(-10)
        );

        paint.setColor(backgroundColor);
        canvas.drawRect(rect, paint);

        paint.setColor(textColor);
        // Text starts after the left margin and left padding, on baseline y, with textColor set
        // just before; the paint keeps that color after draw returns.
        canvas.drawText(text, start, end, marginLeft + x + paddingLeft, y, paint);
    }

    @Override
    public int getSize(
            Paint paint,
            CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fontMetricsInt
    ) {
        float textWidth = paint.measureText(text.subSequence(start, end).toString());
        // The float sum is truncated toward zero by the cast, e.g. 4+8+50.6+8+4 = 74.6 becomes 74.
        return (int) (marginLeft + paddingLeft + textWidth + paddingRight + marginRight);
    }
}
