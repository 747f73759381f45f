/*
 * Subclasses supply onImageReady and onError. A successful capture takes the bytes of the frame's
 * first plane and decodes them. The result is fitted inside a box sized from the display metrics,
 * then rotated by the frame's reported rotation and passed to onImageReady. The ImageProxy is
 * closed only after that callback returns. A capture failure runs the base handler and then the
 * no-argument onError.
 */
package com.elrono.show.face.scanning;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.util.DisplayMetrics;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

/* CameraX capture callback for face scanning: turns the captured frame into a Bitmap, scales it
to fit a part of the screen and rotates it by the frame's rotation before handing it on. */
public abstract class FaceRecognitionCapturing extends ImageCapture.OnImageCapturedCallback {

    /**
     * Read only in onCaptureSuccess to size the box the frame is scaled into.
     */
    private final DisplayMetrics displayMetrics;

    public abstract void onError();

    public abstract void onImageReady(Bitmap bitmap);

    public FaceRecognitionCapturing(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        this.displayMetrics = displayMetrics;
    }

    /**
     * Only 90, 180 and 270 rotate the image; any other value, including 0, negatives or 360, falls
     * through to 0 and yields an unrotated copy. The filter flag smooths pixels when rotating.
     */
    private Bitmap rotateImage(Bitmap bitmap, int rotationDegrees) {
        int i;
        if (rotationDegrees == 90) {
            i = 90;
        } else if (rotationDegrees == 180) {
            i = 180;
        } else if (rotationDegrees != 270) {
            i = 0;
        } else {
            i = 270;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "Bitmap.createBitmap(\n   \u2026t, matrix, true\n        )");
        return createBitmap;
    }

    /**
     * Fits the bitmap inside maxWidth by maxHeight while keeping its aspect ratio. For example, a
     * 1000x2000 source in a 918x1440 box has box ratio 0.6375 above 0.5, so width becomes 1440*0.5
     * = 720, giving 720x1440. The input is recycled, so callers must not use it afterwards. If
     * either bound is zero or negative the input is returned untouched and not recycled.
     */
    private Bitmap scaleTo(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            if (((float) maxWidth / maxHeight) > (width / height)) {
                maxWidth = (int) (maxHeight * (width / height));
            } else {
                maxHeight = (int) (maxWidth / (width / height));
            }
            Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
            bitmap.recycle();
            Intrinsics.checkNotNullExpressionValue(newBitmap, "newImage");
            return newBitmap;
        }
        return bitmap;
    }

    /**
     * Rewinds and copies the whole buffer by capacity, so earlier reads do not shorten the data.
     * The bytes must be an encoded image that BitmapFactory can decode. If decoding returns null,
     * the not-null check throws.
     */
    private Bitmap toBitmap(Image image) {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        buffer.rewind();
        int remaining = buffer.capacity();
        byte[] bytes = new byte[remaining];
        buffer.get(bytes);
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        Intrinsics.checkNotNullExpressionValue(result, "BitmapFactory.decodeByte\u2026ray(bytes, 0, bytes.size)");
        return result;
    }

    @Override
    @SuppressLint({"UnsafeExperimentalUsageError"})
    public void onCaptureSuccess(ImageProxy imageProxy) {
        Intrinsics.checkNotNullParameter(imageProxy, "imageProxy");
        Image mediaImage = imageProxy.getImage();
        // A proxy without a backing Image throws here before any decoding.
        Intrinsics.checkNotNull(mediaImage);
        Intrinsics.checkNotNullExpressionValue(mediaImage, "imageProxy.image!!");
        Bitmap bitmap = toBitmap(mediaImage);
        // The box is 85% of the screen width by 75% of its height; on a 1080x1920 display that is
        // 918x1440 after truncation to int.
        float width = this.displayMetrics.widthPixels * 0.85f;
        float height = this.displayMetrics.heightPixels * 0.75f;
        ImageInfo imageInfo = imageProxy.getImageInfo();
        Intrinsics.checkNotNullExpressionValue(imageInfo, "imageProxy.imageInfo");
        // Scaling runs before rotation, so the box limits the unrotated frame; a 90 or 270
        // rotation then swaps the resulting width and height.
        onImageReady(rotateImage(scaleTo(bitmap, (int) width, (int) height), imageInfo.getRotationDegrees()));
        // Safe to close here because toBitmap already copied the bytes out of the proxy's buffer.
        imageProxy.close();
    }

    @Override
    public void onError(ImageCaptureException exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // This delegates and then calls the abstract onError().
        super.onError(exception);
        onError();
    }
}
