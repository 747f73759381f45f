/*
 * Draws two resource images onto the result bitmap, one on each side, sized and placed from
 * bounding values of contours 1, 6, 7, 8 and 12. Heights are 60% of a vertical gap between a
 * contour 8 y and a y from contour 6 or 7. Widths are 60% of a horizontal gap between contour 1
 * and contour 12. Each image is pulled 1.5% of the bitmap width inward from its contour 1 edge.
 * Both images share one top, and each is recycled after drawing; an empty or missing contour
 * throws NoSuchElementException, possibly after the first image is drawn.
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
 * Draws a small decorative cheek highlight within the face.
 */
public final class CheekOverlay extends HighlightPlugin {

    /** Needed to load cheek drawables */
    public final Context context;

    /**
     * Construct object, initializing with context and result bitmap
     *
     * @param context Context to load drawables
     */
    public CheekOverlay(Context context, Bitmap resultBitmap, int alpha, MaskFilter borderBlur) {
        super(resultBitmap, alpha, borderBlur);
        this.context = context;
    }

    /**
     * Bounds for the second image, from contour 7 and the largest x of contours 1 and 12, are
     * computed only after the first image is already on the result bitmap.
     */
    @Override
    public Bitmap decorate(com.google.mlkit.vision.face.Face face) {
        // Contours 12, 1, 6, 7 and 8 are read. When either the contour or its point list is null,
        // An empty list replaces it, so the loops below never iterate a null.
        final com.google.mlkit.vision.face.FaceContour noseBottomContour = face.getContour(12);
        Iterable<PointF> noseBottom;
        if (noseBottomContour == null || (noseBottom = noseBottomContour.getPoints()) == null) {
            noseBottom = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour leftEyeContour = face.getContour(1);
        Iterable<PointF> leftEye;
        if (leftEyeContour == null || (leftEye = leftEyeContour.getPoints()) == null) {
            leftEye = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour leftEyebrowTopContour = face.getContour(6);
        Iterable<PointF> leftEyebrowTop;
        if (leftEyebrowTopContour == null || (leftEyebrowTop = leftEyebrowTopContour.getPoints()) == null) {
            leftEyebrowTop = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour rightEyebrowTopContour = face.getContour(7);
        Iterable<PointF> rightEyebrowTop;
        if (rightEyebrowTopContour == null || (rightEyebrowTop = rightEyebrowTopContour.getPoints()) == null) {
            rightEyebrowTop = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour mouthBottomContour = face.getContour(8);
        Iterable<PointF> mouthBottom;
        if (mouthBottomContour == null || (mouthBottom = mouthBottomContour.getPoints()) == null) {
            mouthBottom = CollectionsKt.emptyList();
        }

        //bounds of the contours; an empty contour throws NoSuchElementException
        Iterator<PointF> iterator = leftEye.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The smallest x of contour 1 is the left reference for the first image.
        float leftEyeLeft = iterator.next().x;
        while (iterator.hasNext()) {
            leftEyeLeft = Math.min(leftEyeLeft, iterator.next().x);
        }
        iterator = leftEyebrowTop.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The smallest y of contour 6 is the upper reference for the first image's height.
        float leftEyebrowTopY = iterator.next().y;
        while (iterator.hasNext()) {
            leftEyebrowTopY = Math.min(leftEyebrowTopY, iterator.next().y);
        }
        iterator = noseBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float noseLeft = iterator.next().x;
        while (iterator.hasNext()) {
            noseLeft = Math.min(noseLeft, iterator.next().x);
        }
        iterator = mouthBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Takes the smallest y of contour 8, not the largest, even though the variable is named as
        // a bottom.
        float mouthBottomY = iterator.next().y;
        while (iterator.hasNext()) {
            mouthBottomY = Math.min(mouthBottomY, iterator.next().y);
        }
        float desiredHeight = 0.6f * (mouthBottomY - leftEyebrowTopY);
        // The image's bottom edge sits on mouthBottomY; e.g. a mouthBottomY of 700 and a
        // leftEyebrowTopY of 300 give a height of 240 and a top of 460.
        float desiredTop = mouthBottomY - desiredHeight;
        @DrawableRes final int cheekId = R.drawable.d;

        // E.g. a noseLeft of 450 and a leftEyeLeft of 250 give 120; both sizes are cast to int
        // before decoding, so fractions are dropped.
        float desiredWidth = 0.6f * (noseLeft - leftEyeLeft);
        final Bitmap leftCheek = BitmapUtils.instance.decodeResourceResized(context.getResources(), cheekId, (int) desiredWidth, (int) desiredHeight);
        // With a result bitmap 1000 px wide, the image starts 15 px right of leftEyeLeft, e.g. at
        // 265.
        final float leftLeft = leftEyeLeft + getResultBitmap().getWidth() * 0.015f;

        //draw left cheek
        final Canvas canvas = new Canvas(getResultBitmap());
        final android.graphics.Bitmap bitmap = leftCheek;
        final float f4 = leftLeft;
        final float f5 = desiredTop;
        final Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, f4, f5, paint);

        leftCheek.recycle();

        iterator = noseBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float noseRight = iterator.next().x;
        while (iterator.hasNext()) {
            noseRight = Math.max(noseRight, iterator.next().x);
        }
        iterator = rightEyebrowTop.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Despite its name, this holds the smallest y of contour 7, used as the upper reference
        // for the second image's height.
        float rightEyeLeft = iterator.next().y;
        while (iterator.hasNext()) {
            rightEyeLeft = Math.min(rightEyeLeft, iterator.next().y);
        }
        iterator = mouthBottom.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Walks the same list with the same minimum as before, so mouthBottomY gets its earlier
        // value again.
        mouthBottomY = iterator.next().y;
        while (iterator.hasNext()) {
            mouthBottomY = Math.min(mouthBottomY, iterator.next().y);
        }

        iterator = leftEye.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float leftEyeRight = iterator.next().x;
        while (iterator.hasNext()) {
            leftEyeRight = Math.max(leftEyeRight, iterator.next().x);
        }
        // E.g. a leftEyeRight of 750 and a noseRight of 550 give 120.
        desiredWidth = 0.6f * (leftEyeRight - noseRight);
        @DrawableRes final int cheekRightId = R.drawable.i;

        final Bitmap rightCheek = BitmapUtils.instance.decodeResourceResized(context.getResources(), cheekRightId, (int) desiredWidth, (int) (0.6f * (mouthBottomY - rightEyeLeft)));
        // Places the image so its right edge ends 1.5% of the bitmap width inside leftEyeRight;
        // with 750, a width of 1000 and an image width of 120, this gives 750 - 15 - 120 = 615.
        final float rightRight = leftEyeRight - getResultBitmap().getWidth() * 0.015f - desiredWidth;

        //draw right cheek
        final android.graphics.Bitmap bitmap2 = rightCheek;
        final float f6 = rightRight;
        // Reuses the first image's top, so the second image's top does not come from contour 7,
        // even though its height does.
        final float f7 = desiredTop;
        final Paint paint2 = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap2, f6, f7, paint2);

        rightCheek.recycle();

        // Both images are now painted into the returned bitmap.
        return getResultBitmap();
    }

}
