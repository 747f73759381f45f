/*
 * Applies a given Typeface object to text instead of a family looked up by name. Drawing and
 * measuring both go through applyTypeface, so measured widths match the drawn text. A bold or
 * italic style that the paint already carries, but the new typeface lacks, is imitated on the
 * paint.
 */
package com.elrono.show.repository.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

public class CustomTypefaceSpan extends TypefaceSpan {
    public final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    public static void applyTypeface(Paint paint, Typeface typeface) {
        Typeface currentTypeface = paint.getTypeface();
        // Styles of the current typeface that the new one lacks are emulated
        int style = (currentTypeface == null ? 0 : currentTypeface.getStyle()) & (~typeface.getStyle());
        // Bit 1 is bold and bit 2 is italic. If the current style is bold-italic (3) and the new
        // one is normal (0), then 3 & ~0 = 3, so both are faked. If the current style is bold (1)
        // and the new one is bold (1), then 1 & ~1 = 0, so nothing is faked.
        if ((style & 1) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((style & 2) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint textPaint) {
        applyTypeface(textPaint, this.typeface);
    }
}
