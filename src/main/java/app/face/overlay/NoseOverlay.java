/*
 * Draws one resource image onto the result bitmap inside a box spanned by contour 1's points. The
 * box width is contour 1's x span. The box height is the gap from contour 1's smallest y to the
 * larger of the smallest ys of contours 2 and 4. The image is 60% of the box width and 92% of its
 * height, inset 20% of the width from the left and 5% of the height from the top, which centres it
 * horizontally. It is recycled after drawing, with any exception from recycling ignored, and the
 * result bitmap is returned; empty or missing contours throw NoSuchElementException before
 * drawing.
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
 * Draws a small decorative nose highlight within the detected face.
 */
public final class NoseOverlay extends HighlightPlugin {

    /** Needed to load nose highlight drawable */
    public final Context context;

    /**
     * Construct object, initializing with context and result bitmap
     *
     * @param context Context to load drawables
     */
    public NoseOverlay(Context context, Bitmap resultBitmap, int alpha, MaskFilter borderBlur) {
        super(resultBitmap, alpha, borderBlur);
        this.context = context;
    }

    @Override
    public Bitmap decorate(com.google.mlkit.vision.face.Face face) {
        // Contours 1, 2 and 4 are read, with an empty list used when either the contour or its
        // point list is null.
        final com.google.mlkit.vision.face.FaceContour outlineContour = face.getContour(1);
        Iterable<PointF> outline;
        if (outlineContour == null || (outline = outlineContour.getPoints()) == null) {
            outline = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour noseBridgeContour = face.getContour(2);
        Iterable<PointF> noseBridge;
        if (noseBridgeContour == null || (noseBridge = noseBridgeContour.getPoints()) == null) {
            noseBridge = CollectionsKt.emptyList();
        }
        final com.google.mlkit.vision.face.FaceContour noseBottomEdgeContour = face.getContour(4);
        Iterable<PointF> noseBottomEdge;
        if (noseBottomEdgeContour == null || (noseBottomEdge = noseBottomEdgeContour.getPoints()) == null) {
            noseBottomEdge = CollectionsKt.emptyList();
        }

        // Copies contour 2 into FacePoint values with unchanged coordinates, of which only the y
        // values are read.
        List<FacePoint> noseBridgePoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(noseBridge, 10));
        for (PointF p : noseBridge) {
            noseBridgePoints.add(new FacePoint(p.x, p.y));
        }

        List<FacePoint> noseBottomPoints = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(noseBottomEdge, 10));
        for (PointF p : noseBottomEdge) {
            noseBottomPoints.add(new FacePoint(p.x, p.y));
        }

        //bounds of the points; an empty contour throws NoSuchElementException
        Iterator<FacePoint> pointIterator = noseBridgePoints.iterator();
        if (!pointIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float noseBridgeMin = pointIterator.next().getY();
        while (pointIterator.hasNext()) {
            noseBridgeMin = Math.min(noseBridgeMin, pointIterator.next().getY());
        }
        pointIterator = noseBottomPoints.iterator();
        if (!pointIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float noseBottomMin = pointIterator.next().getY();
        while (pointIterator.hasNext()) {
            noseBottomMin = Math.min(noseBottomMin, pointIterator.next().getY());
        }

        // Takes the lower of the two top edges, the larger y; e.g. minima of 480 and 500 give 500.
        final float noseBridgeBottomY = Math.max(noseBridgeMin, noseBottomMin);

        Iterator<PointF> iterator = outline.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // The smallest y of contour 1 is the box's top.
        float noseLeftRightTop = iterator.next().y;
        while (iterator.hasNext()) {
            noseLeftRightTop = Math.min(noseLeftRightTop, iterator.next().y);
        }
        iterator = outline.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float noseRight = iterator.next().x;
        while (iterator.hasNext()) {
            noseRight = Math.max(noseRight, iterator.next().x);
        }
        iterator = outline.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float noseLeft = iterator.next().x;
        while (iterator.hasNext()) {
            noseLeft = Math.min(noseLeft, iterator.next().x);
        }
        final float noseWidth = noseRight - noseLeft;
        // Not an image width: it is 20% of the x span, used both to trim the width and as the left
        // inset; e.g. a span from 300 to 700 gives 400 and then 80.
        final float imageWidth = noseWidth * 0.2f;
        // Math.abs keeps the height positive whichever of the two y values is larger; e.g. 500 and
        // 200 give 300.
        final float noseHeight = Math.abs(noseBridgeBottomY - noseLeftRightTop);
        // Equals 0.6 * noseWidth; e.g. 320 - 80 = 240.
        final float desiredWidth = noseWidth * 0.8f - imageWidth;
        final float desiredHeight = 0.92f * noseHeight;

        @DrawableRes final int noseId = R.drawable.b;
        final Bitmap noseBitmap = BitmapUtils.instance.decodeResourceResized(context.getResources(), noseId, (int) desiredWidth, (int) desiredHeight);

        //draw nose
        final Canvas canvas = new Canvas(getResultBitmap());
        final android.graphics.Bitmap bitmap = noseBitmap;
        // E.g. a top of 200 plus 5% of 300 gives y 215, so a 276 px tall image ends at 491.
        final float f3 = noseLeftRightTop + noseHeight * 0.05f;
        iterator = outline.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Recomputes contour 1's smallest x, the same value as noseLeft.
        float outlineLeft = iterator.next().x;
        while (iterator.hasNext()) {
            outlineLeft = Math.min(outlineLeft, iterator.next().x);
        }
        // With a left edge of 300 and an inset of 80, the image runs from 380 to 620, centred on
        // 500 within 300 to 700.
        final float f2 = outlineLeft + imageWidth;
        final Paint paint = new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, f2, f3, paint);
        // Any exception thrown by recycle is caught and dropped, so decorate still returns the
        // bitmap.
        try {
            noseBitmap.recycle();
        } catch (Exception ignored) {
        }
        return getResultBitmap();
    }

}
