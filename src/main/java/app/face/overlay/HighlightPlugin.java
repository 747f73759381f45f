package app.face.overlay;

import android.graphics.Bitmap;
import android.graphics.MaskFilter;

import com.google.mlkit.vision.face.Face;

/**
 * Base of the face part overlays. Each draws on its own mutable copy of the photo, so the
 * pictures of one session stay apart and the photo itself is left as it is.
 */
public abstract class HighlightPlugin {

    private final Bitmap resultBitmap;

    /** Colour (with its alpha) of drawn highlights. */
    private final int alpha;

    private final MaskFilter borderBlur;

    public HighlightPlugin(Bitmap resultBitmap, int alpha, MaskFilter borderBlur) {
        this.resultBitmap = new BitmapCopier().copyBitmap(resultBitmap);
        this.alpha = alpha;
        this.borderBlur = borderBlur;
    }

    public final Bitmap getResultBitmap() {
        return resultBitmap;
    }

    public final int getAlpha() {
        return alpha;
    }

    public final MaskFilter getBorderBlur() {
        return borderBlur;
    }

    /**
     * Draws this overlay's highlight for the face on the result bitmap and returns that bitmap.
     */
    public abstract Bitmap decorate(Face face);
}
