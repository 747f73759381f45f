/*
 * Decodes, scales, rotates and converts bitmaps through a shared singleton. The resource decoders
 * load a mutable bitmap, pass it to resize, scaleToWidth or scaleToHeight, and recycle the source.
 * convertYuvToBitmap goes from YUV to JPEG to a bitmap downsampled by calculateInSampleSize, then
 * rotates it with rotateAndFlip. Methods that recycle leave the passed-in bitmap unusable
 * afterwards.
 */
package app.face.scan.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.face.scan.frame.FrameMetadata;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtils {

    public static final BitmapUtils instance = new BitmapUtils();

    /**
     * Returns the largest power of two by which both full dimensions can be divided and still stay
     * at or above the request. For example, a 3200×2400 image asked for 800×800 passes at 2
     * (1600×1200) but fails at 4 (800×600), so the result is 2.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int reqW = reqWidth;
        int reqH = reqHeight;
        // The pair is built height first, so getFirst is outHeight and getSecond is outWidth.
        Pair<Integer, Integer> dimensions = TuplesKt.to(options.outHeight, options.outWidth);
        int h = ((Number) dimensions.getFirst()).intValue();
        int w = ((Number) dimensions.getSecond()).intValue();
        int inSampleSize = 1;
        if (h > reqH || w > reqW) {
            int halfHeight = h / 2;

            for (int halfWidth = w / 2; halfHeight / inSampleSize >= reqH && halfWidth / inSampleSize >= reqW; inSampleSize *= 2) {
            }
        }

        return inSampleSize;
    }

    @NotNull
    public final Bitmap decodeResourceResized(@NotNull Resources res, int resId, int width, int height) {
        Intrinsics.checkNotNullParameter(res, "res");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Unit unit = Unit.INSTANCE;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        // Mask bit 8 makes resizeDefault pass recycle as true, so resize recycles the decoded
        // source after drawing the stretched copy.
        Bitmap resized = BitmapUtils.resizeDefault(this, bitmap, width, height, false, 8, null);
        bitmap.recycle();
        return resized;
    }

    @NotNull
    public final Bitmap decodeResourceScaledToWidth(@NotNull Resources res, int resId, int width, int height) {
        Intrinsics.checkNotNullParameter(res, "res");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Unit unit = Unit.INSTANCE;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        Bitmap scaled = this.scaleToWidth(bitmap, width, height);
        // scaleToWidth hands back the source itself when no size is given
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    @NotNull
    public final Bitmap decodeResourceScaledToHeight(@NotNull Resources res, int resId, int height) {
        Intrinsics.checkNotNullParameter(res, "res");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Unit unit = Unit.INSTANCE;
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId, options);
        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        Bitmap scaled = this.scaleToHeight(bitmap, height);
        bitmap.recycle();
        return scaled;
    }

    @NotNull
    public final Bitmap convertYuvToBitmap(@NotNull byte[] data, @NotNull FrameMetadata metadata) throws IOException {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // Wraps the raw frame bytes as a YuvImage of the frame's width and height; the whole frame
        // is compressed to JPEG at quality 80 so that BitmapFactory can decode it.
        YuvImage yuvImage = new YuvImage(data, 17, metadata.getWidth(), metadata.getHeight(), null);
        Bitmap bmp;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(
                new Rect(0, 0, metadata.getWidth(), metadata.getHeight()),
                80,
                baos);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds into options and returns no bitmap, so the sample
        // size can be chosen before any pixels are allocated.
        options.inJustDecodeBounds = true;

        byte[] barray = baos.toByteArray();

        BitmapFactory.decodeByteArray(barray, 0, baos.size(), options);


        // Calculate inSampleSize
        options.inSampleSize = instance.calculateInSampleSize(options, 800, 800);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;

        // The second decode applies inSampleSize; a 1920×1080 frame stays at sample 1, because its
        // halved height of 540 is already below 800.
        bmp = BitmapFactory.decodeByteArray(barray, 0, baos.size(), options);

        baos.close();
        // Rotation to the frame's orientation is attempted; if it throws, the unrotated decoded
        // bitmap is returned instead.
        try {
            Intrinsics.checkNotNullExpressionValue(bmp, "bmp");
            bmp = rotateAndFlip(bmp, metadata.getRotation(), false, false);
        } catch (Exception e) {
            Intrinsics.checkNotNullExpressionValue(bmp, "bmp");
        }
        return bmp;
    }

    @NotNull
    public final Bitmap resize(@NotNull Bitmap bm, int newWidth, int newHeight, boolean recycle) {
        Intrinsics.checkNotNullParameter(bm, "bm");
        int width = bm.getWidth();
        int height = bm.getHeight();

        // Scale factors are target over source, computed as floats, so 400×200 to 200×100 gives
        // 0.5 on each axis; unequal factors stretch the image.
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.postScale(scaleWidth, scaleHeight);

        // recreate the new Bitmap
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        // With recycle true, the original bitmap must not be used after this call.
        if (recycle) {
            bm.recycle();
        }
        Intrinsics.checkNotNullExpressionValue(resizedBitmap, "resizedBitmap");

        return resizedBitmap;
    }

    @NotNull
    public final Bitmap scaleToWidth(@NotNull Bitmap bitmap, int width, int height) {
        Bitmap newimage = bitmap;
        // If either size is zero or negative, the source itself is returned. Otherwise the height
        // follows the aspect ratio, so a 1000×500 bitmap scaled to width 400 gets height 200.
        if (height > 0 && width > 0) {
            newimage = Bitmap.createScaledBitmap(
                    bitmap, width, (int) (width / ((float) bitmap.getWidth() / bitmap.getHeight())), true);
            Intrinsics.checkNotNullExpressionValue(newimage, "newimage");
        }

        return newimage;
    }

    @NotNull
    public final Bitmap scaleToHeight(@NotNull Bitmap bitmap, int height) {
        // Width follows the aspect ratio and is truncated, so a 1000×500 bitmap scaled to height
        // 250 gets width 500.
        Bitmap newimage = Bitmap.createScaledBitmap(bitmap,
                (int) (height * ((float) bitmap.getWidth() / bitmap.getHeight())),
                height,
                true);
        Intrinsics.checkNotNullExpressionValue(newimage, "newImage");

        return newimage;
    }

    @NotNull
    public final Bitmap rotateAndFlip(@NotNull Bitmap bitmap, int rotate, boolean flipX, boolean flipY) {
        Matrix matrix = new Matrix();
        // Rotation comes first, then the optional mirror on each axis; createBitmap sizes the
        // output to the transformed bounds, so a rotation of 90 swaps width and height.
        matrix.postRotate((float) rotate);
        matrix.postScale(flipX ? -1.0F : 1.0F, flipY ? -1.0F : 1.0F);

        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // The source is recycled only when a new bitmap came back, since createBitmap can return
        // the same instance for an identity transform.
        if (!Intrinsics.areEqual(rotatedBitmap, bitmap)) {
            bitmap.recycle();
        }

        Intrinsics.checkNotNullExpressionValue(rotatedBitmap, "rotatedBitmap");
        return rotatedBitmap;
    }

    public static Bitmap resizeDefault(BitmapUtils bitmapUtils, Bitmap bm, int newWidth, int newHeight, boolean recycle, int mask, Object obj) {
        // Bit 8 of the mask forces recycle to true whatever was passed; without it the passed
        // value is kept.
        if ((mask & 8) != 0) {
            recycle = true;
        }

        return bitmapUtils.resize(bm, newWidth, newHeight, recycle);
    }
}
