/*
 * Draws one resource image onto the result bitmap, centred horizontally on the midpoint of contour
 * 12's x span, with its top at the largest y of contour 13. Its height is 40% of the gap between
 * that y and the largest y of contour 8, and its width is 90% of contour 8's x span. The decoded
 * image is recycled after drawing and the result bitmap is returned. An empty or missing contour
 * throws NoSuchElementException before anything is drawn.
 */
package app.face.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.DrawableRes;

import app.face.scan.image.BitmapUtils;

import com.elrono.show.face.scanning.R;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * Draws a small decorative chin highlight within the detected face contour.
 */
public final class ChinOverlay extends HighlightPlugin {

    /** Needed to load chin highlight drawable */
    public final Context context;

    /**
     * Construct object, initializing with context and result bitmap
     *
     * @param context Context to load drawables
     */
    public ChinOverlay(Context context, Bitmap resultBitmap, int alpha, MaskFilter borderBlur) {
        super(resultBitmap, alpha, borderBlur);
        this.context = context;
    }

    /**
     * Apply overlay
     */
    @Override
    public Bitmap decorate(com.google.mlkit.vision.face.Face face) {
        // Contours 13, 12 and 8 are read here. When either the contour or its point list is null,
        // An empty list is used instead, so the bound loops below never iterate a null.
        final com.google.mlkit.vision.face.FaceContour chinContour = face.getContour(13);
        Iterable<PointF> chin;
        if (chinContour == null || (chin = chinContour.getPoints()) == null) {
            chin = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour noseBottomContour = face.getContour(12);
        Iterable<PointF> noseBottom;
        if (noseBottomContour == null || (noseBottom = noseBottomContour.getPoints()) == null) {
            noseBottom = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour mouthBottomContour = face.getContour(8);
        Iterable<PointF> mouthBottom;
        if (mouthBottomContour == null || (mouthBottom = mouthBottomContour.getPoints()) == null) {
            mouthBottom = CollectionsKt.emptyList();
        }

        //bounds of the contours; an empty contour throws NoSuchElementException
        Iterator<PointF> iterator = noseBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The smallest x of contour 12 is one end of the span whose midpoint places the image.
        float left = iterator.next().x;
        while (iterator.hasNext()) {
            left = Math.min(left, iterator.next().x);
        }
        iterator = noseBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float right = iterator.next().x;
        while (iterator.hasNext()) {
            right = Math.max(right, iterator.next().x);
        }
        // The midpoint of contour 12's x span; e.g. 460 and 540 give 500.
        float noseCenterX = left + (right - left) / 2;

        iterator = chin.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The largest y of contour 13 becomes the image's top edge.
        float top = iterator.next().y;
        while (iterator.hasNext()) {
            top = Math.max(top, iterator.next().y);
        }
        iterator = mouthBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The largest y of contour 8 is the lower reference for the height.
        float bottom = iterator.next().y;
        while (iterator.hasNext()) {
            bottom = Math.max(bottom, iterator.next().y);
        }

        // E.g. a top of 800 and a bottom of 860 give a requested height of 24 px.
        float desiredHeight = (bottom - top) * 0.40f;

        iterator = mouthBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float mouthLeft = iterator.next().x;
        while (iterator.hasNext()) {
            mouthLeft = Math.min(mouthLeft, iterator.next().x);
        }
        iterator = mouthBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float mouthRight = iterator.next().x;
        while (iterator.hasNext()) {
            mouthRight = Math.max(mouthRight, iterator.next().x);
        }

        // E.g. contour 8 x values from 420 to 580 give 160 * 0.9 = 144.
        float desiredWidth = (mouthRight - mouthLeft) * 0.90f;

        @DrawableRes final int chinHighlightId = R.drawable.a;

        // Both sizes are truncated to int when passed.
        final Bitmap chinBitmap = BitmapUtils.instance.decodeResourceResized(context.getResources(), chinHighlightId, (int) desiredWidth, (int) desiredHeight);

        //draw chin highlight
        final android.graphics.Canvas canvas = new Canvas(getResultBitmap());
        final android.graphics.Bitmap bitmap = chinBitmap;
        final float f2 = noseCenterX - desiredWidth / 2;
        final float f3 = top;
        final Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, f2, f3, paint);

        // Recycled after drawing, since the result bitmap already holds the drawn pixels.
        chinBitmap.recycle();

        // Returns the same bitmap the canvas drew into, the one kept by HighlightPlugin.
        return getResultBitmap();
    }

}
