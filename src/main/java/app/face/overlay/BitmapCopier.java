package app.face.overlay;

import android.graphics.Bitmap;

/**
 * Helper class for copying bitmaps locally
 */
public final class BitmapCopier {

    /**
     * Copy bitmap locally
     *
     * @param source Bitmap to copy
     * @return Bitmap copy of source bitmap
     */
    public final Bitmap copyBitmap(Bitmap source) {
        // true gives a mutable copy, so a Canvas can draw on it.
        Bitmap bitmap = source.copy(source.getConfig(), true);
        return bitmap;
    }

}
