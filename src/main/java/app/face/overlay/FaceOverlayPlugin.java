package app.face.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceContour;

import java.util.List;

/**
 * Draws the outline of the whole face (contour 1) as a soft line in the highlight colour.
 */
public final class FaceOverlayPlugin extends HighlightPlugin {

    public FaceOverlayPlugin(Context context, Bitmap resultBitmap, int alpha, MaskFilter borderBlur) {
        super(resultBitmap, alpha, borderBlur);
    }

    @Override
    public Bitmap decorate(Face face) {
        final FaceContour outlineContour = face.getContour(1);
        // Without an outline nothing is drawn.
        if (outlineContour == null || outlineContour.getPoints().isEmpty()) {
            return getResultBitmap();
        }
        final List<PointF> outline = outlineContour.getPoints();
        final Path path = new Path();
        path.moveTo(outline.get(0).x, outline.get(0).y);
        for (PointF p : outline.subList(1, outline.size())) {
            path.lineTo(p.x, p.y);
        }
        path.close();

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        // 2% of the photo's width, e.g. 10 px on a 500 px photo.
        paint.setStrokeWidth(0.02f * getResultBitmap().getWidth());
        paint.setColor(getAlpha());
        paint.setMaskFilter(getBorderBlur());
        new Canvas(getResultBitmap()).drawPath(path, paint);
        return getResultBitmap();
    }
}
