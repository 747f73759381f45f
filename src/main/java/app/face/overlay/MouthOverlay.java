/*
 * Draws one resource image onto the result bitmap, sized from contours 11 and 1 and centred
 * horizontally on the midpoint of contour 12's x span. Its top edge is the largest y of contour 11
 * and its width is contour 11's full x span. Its height is 85% of the vertical gap from that y
 * down to the largest y of contour 1. The decoded image is recycled once drawn and the result
 * bitmap is returned; an empty or missing contour throws NoSuchElementException before anything is
 * drawn.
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
 * Draws a small decorative mouth highlight within the detected face contour.
 */
public final class MouthOverlay extends HighlightPlugin {

    /** Needed to load mouth highlight drawable */
    public final Context context;

    /**
     * Construct object, initializing with context and result bitmap
     *
     * @param context Context to load drawables
     */
    public MouthOverlay(Context context, Bitmap resultBitmap, int alpha, MaskFilter borderBlur) {
        super(resultBitmap, alpha, borderBlur);
        this.context = context;
    }

    @Override
    public Bitmap decorate(com.google.mlkit.vision.face.Face face) {
        // Contours 11, 12 and 1 are read, with an empty list used when either the contour or its
        // point list is null.
        final com.google.mlkit.vision.face.FaceContour mouthBottomContour = face.getContour(11);
        Iterable<PointF> mouthBottom;
        if (mouthBottomContour == null || (mouthBottom = mouthBottomContour.getPoints()) == null) {
            mouthBottom = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour noseBottomContour = face.getContour(12);
        Iterable<PointF> noseBottom;
        if (noseBottomContour == null || (noseBottom = noseBottomContour.getPoints()) == null) {
            noseBottom = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour noseBridgeContour = face.getContour(1);
        Iterable<PointF> noseBridge;
        if (noseBridgeContour == null || (noseBridge = noseBridgeContour.getPoints()) == null) {
            noseBridge = CollectionsKt.emptyList();
        }

        //bounds of the contours; an empty contour throws NoSuchElementException
        Iterator<PointF> iterator = noseBridge.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The largest y of contour 1 is the lower reference for the height.
        float noseBridgeBottom = iterator.next().y;
        while (iterator.hasNext()) {
            noseBridgeBottom = Math.max(noseBridgeBottom, iterator.next().y);
        }
        iterator = mouthBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The largest y of contour 11 is both the upper reference for the height and the image's
        // top edge.
        float mouthBottomY = iterator.next().y;
        while (iterator.hasNext()) {
            mouthBottomY = Math.max(mouthBottomY, iterator.next().y);
        }
        // E.g. 900 and 700 give 0.85 * 200 = 170.
        final float desiredHeight = 0.85f * (noseBridgeBottom - mouthBottomY);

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
        // Uses the full span with no scaling; e.g. 420 to 580 gives 160.
        final float desiredWidth = mouthRight - mouthLeft;
        @DrawableRes final int mouthId = R.drawable.c;
        // Decoding happens before contour 12 is read, so an empty contour 12 throws after this
        // image exists but before any drawing.
        final Bitmap mouthBitmap = BitmapUtils.instance.decodeResourceResized(context.getResources(), mouthId, (int) desiredWidth, (int) desiredHeight);

        iterator = noseBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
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
        // The midpoint of contour 12's x span; e.g. 470 and 530 give 500.
        final float noseCenterX = left + (right - left) / 2;
        final float mouthCenterX = noseCenterX - desiredWidth / 2;

        //draw mouth
        final Canvas canvas = new Canvas(getResultBitmap());
        final android.graphics.Bitmap bitmap = mouthBitmap;
        final float f2 = mouthBottomY;
        final Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        // The top-left corner goes at mouthCenterX and mouthBottomY.
        canvas.drawBitmap(bitmap, mouthCenterX, f2, paint);
        // Recycled after the draw has rendered it onto the result bitmap.
        mouthBitmap.recycle();

        return getResultBitmap();
    }

}
