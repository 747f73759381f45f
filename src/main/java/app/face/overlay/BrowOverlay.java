/*
 * Draws two resource images onto the result bitmap from HighlightPlugin, one placed by the points
 * of contour 6 and one by the points of contour 7. For each contour, the points are shifted down
 * by 2.1% of the result bitmap's height. Their x span sets the image width and their smallest
 * shifted y sets the image's top edge, while the height is always 4% of the result bitmap's
 * height. Both images are drawn straight onto the shared result bitmap, which decorate then
 * returns, and each decoded image is recycled right after it is drawn. A contour that is missing
 * or has no points makes decorate throw NoSuchElementException.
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
import app.face.scan.image.FacePoint;

import com.elrono.show.face.scanning.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

/**
 * Draw brow highlights within the detected face contour.
 */
public final class BrowOverlay extends HighlightPlugin {

    /** Needed to load brow highlight drawable */
    public final Context context;

    /**
     * Construct object, initializing with context and result bitmap
     *
     * @param context Context to load drawables
     */
    public BrowOverlay(Context context, Bitmap resultBitmap, int alpha, MaskFilter borderBlur) {
        super(resultBitmap, alpha, borderBlur);
        this.context = context;
    }

    /**
     * The left image is drawn before contour 7 is read, so if contour 7 is empty the
     * NoSuchElementException is thrown after the first image is already on the result bitmap.
     */
    @Override
    public Bitmap decorate(com.google.mlkit.vision.face.Face face) {
        // Contour 6 is read, with an empty list used when either the contour or its point list is
        // null.
        final com.google.mlkit.vision.face.FaceContour leftEyebrowTopContour = face.getContour(6);
        Iterable<PointF> leftEyebrowTop;
        if (leftEyebrowTopContour == null || (leftEyebrowTop = leftEyebrowTopContour.getPoints()) == null) {
            leftEyebrowTop = CollectionsKt.emptyList();
        }
        // Shared by both sides; with a result bitmap 1000 px tall the points move down by 21 px.
        final float offset = 0.021f * getResultBitmap().getHeight();

        //shift points down by offset
        final List<FacePoint> leftEyebrowTopMapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(leftEyebrowTop, 10));
        for (PointF p : leftEyebrowTop) {
            leftEyebrowTopMapped.add(new FacePoint(p.x, p.y + offset));
        }

        //bounds of the points; an empty contour throws NoSuchElementException
        Iterator<FacePoint> iterator = leftEyebrowTopMapped.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The smallest x becomes the image's left edge; the shift only touches y, so this equals
        // the raw minimum x.
        float eyebrowTopLeft = iterator.next().getX();
        while (iterator.hasNext()) {
            eyebrowTopLeft = Math.min(eyebrowTopLeft, iterator.next().getX());
        }
        iterator = leftEyebrowTopMapped.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float eyebrowTopRight = iterator.next().getX();
        while (iterator.hasNext()) {
            eyebrowTopRight = Math.max(eyebrowTopRight, iterator.next().getX());
        }
        iterator = leftEyebrowTopMapped.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Despite its name, this keeps the smallest y, which is the top edge in bitmap
        // coordinates; e.g. raw y values 290, 295 and 300 with an offset of 21 give 311.
        float eyebrowTopBottom = iterator.next().getY();
        while (iterator.hasNext()) {
            eyebrowTopBottom = Math.min(eyebrowTopBottom, iterator.next().getY());
        }

        final float eyebrowWidth = Math.abs(eyebrowTopRight - eyebrowTopLeft);
        final float eyebrowHeight = 0.04f * getResultBitmap().getHeight();

        @DrawableRes int leftEyebrowId = R.drawable.e;
        // The integer casts truncate, so a width of 80.7 px is requested as 80.
        final Bitmap leftBrowBitmap = BitmapUtils.instance.decodeResourceScaledToWidth(context.getResources(), leftEyebrowId, (int) eyebrowWidth, (int) eyebrowHeight);

        //draw eyebrow
        final Canvas canvas = new Canvas(getResultBitmap());
        final android.graphics.Bitmap bitmap = leftBrowBitmap;
        final float f2 = eyebrowTopLeft;
        final float f3 = eyebrowTopBottom;
        final Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        // The image's top-left corner lands at the smallest x and smallest shifted y; e.g. points
        // with x from 100 to 180 give a width of 80 drawn from x 100.
        canvas.drawBitmap(bitmap, f2, f3, paint);
        // Recycled only after drawBitmap has rendered its pixels onto the result bitmap; the
        // decoded image is not used again.
        leftBrowBitmap.recycle();

        final com.google.mlkit.vision.face.FaceContour rightEyebrowTopContour = face.getContour(7);
        Iterable<PointF> rightEyebrowTop;
        if (rightEyebrowTopContour == null || (rightEyebrowTop = rightEyebrowTopContour.getPoints()) == null) {
            rightEyebrowTop = CollectionsKt.emptyList();
        }

        //shift points down by offset
        final List<FacePoint> rightEyebrowTopMapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rightEyebrowTop, 10));
        for (PointF p : rightEyebrowTop) {
            rightEyebrowTopMapped.add(new FacePoint(p.x, p.y + offset));
        }

        iterator = rightEyebrowTopMapped.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // On this side the roles are reversed: eyebrowTopRight2 keeps the smallest x and is used
        // as the draw position, while eyebrowTopLeft2 keeps the largest.
        float eyebrowTopRight2 = iterator.next().getX();
        while (iterator.hasNext()) {
            eyebrowTopRight2 = Math.min(eyebrowTopRight2, iterator.next().getX());
        }
        iterator = rightEyebrowTopMapped.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float eyebrowTopLeft2 = iterator.next().getX();
        while (iterator.hasNext()) {
            eyebrowTopLeft2 = Math.max(eyebrowTopLeft2, iterator.next().getX());
        }
        iterator = rightEyebrowTopMapped.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float eyebrowTopBottom2 = iterator.next().getY();
        while (iterator.hasNext()) {
            eyebrowTopBottom2 = Math.min(eyebrowTopBottom2, iterator.next().getY());
        }

        // Math.abs gives the same width whichever order the two extremes are subtracted in.
        final float eyebrowWidth2 = Math.abs(eyebrowTopLeft2 - eyebrowTopRight2);
        final float eyebrowHeight2 = 0.04f * getResultBitmap().getHeight();

        @DrawableRes final int rightEyebrowId = R.drawable.j;
        final Bitmap rightBrowBitmap = BitmapUtils.instance.decodeResourceScaledToWidth(context.getResources(), rightEyebrowId, (int) eyebrowWidth2, (int) eyebrowHeight2);

        //draw eyebrow
        final android.graphics.Bitmap bitmap2 = rightBrowBitmap;
        final float f4 = eyebrowTopRight2;
        final float f5 = eyebrowTopBottom2;
        final Paint paint2 = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap2, f4, f5, paint2);
        rightBrowBitmap.recycle();

        // The returned bitmap is the same object both images were drawn onto.
        return getResultBitmap();
    }

}
