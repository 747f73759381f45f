/*
 * Builds camera frames without a camera: an ImageProxy whose getImage returns an Image subclass
 * holding fixed planes in memory, with the rotation given at construction reported through
 * getImageInfo. The yuv factory fills three planes with constant bytes for the analyzer, and the
 * jpeg factory compresses a Bitmap into one plane for a still capture.
 */
package com.elrono.show.face.scanning.ui;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * A camera frame as CameraX hands it to the face scan (Robolectric's camera delivers none): an
 * ImageProxy over an in-memory android.media.Image, either a grey YUV_420_888 preview frame or a
 * JPEG shot.
 */
final class TestFrame implements ImageProxy {
    private final Image image;
    private final int rotationDegrees;

    private TestFrame(Image image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    /** A preview frame of the analysis stream: three tightly packed YUV planes. */
    static TestFrame yuv(int width, int height, int rotationDegrees) {
        // Y gets width*height bytes of 120 at row stride width; U and V each get a quarter of that
        // at stride width/2, so 640x480 gives 307200 and two 76800-byte planes. 128 is YUV's
        // neutral chroma, hence a grey frame; width and height should be even for the halving to
        // fit.
        return new TestFrame(new MemoryImage(ImageFormat.YUV_420_888, width, height,
                plane(width, filled(width * height, 120)),
                plane(width / 2, filled(width * height / 4, 128)),
                plane(width / 2, filled(width * height / 4, 128))), rotationDegrees);
    }

    /** A still capture: the picture as JPEG bytes in one plane. */
    static TestFrame jpeg(Bitmap picture, int rotationDegrees) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The recorded width and height are the Bitmap's, and the single plane reports the row
        // stride of 0 it was given.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new TestFrame(new MemoryImage(ImageFormat.JPEG, picture.getWidth(), picture.getHeight(),
                plane(0, out.toByteArray())), rotationDegrees);
    }

    private static byte[] filled(int size, int value) {
        byte[] bytes = new byte[size];
        Arrays.fill(bytes, (byte) value);
        return bytes;
    }

    private static Image.Plane plane(int rowStride, byte[] bytes) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new Image.Plane() {
            @Override public int getRowStride() { return rowStride; }
            // Pixel stride 1 means each sample sits directly after the previous one, with no
            // interleaving.
            @Override public int getPixelStride() { return 1; }
            @Override public ByteBuffer getBuffer() { return buffer; }
        };
    }

    /**
     * Closing does nothing, so the frame stays readable after a consumer closes it.
     */
    @Override public void close() { }
    @Override public Rect getCropRect() { return image.getCropRect(); }
    @Override public void setCropRect(Rect rect) { image.setCropRect(rect); }
    @Override public int getFormat() { return image.getFormat(); }
    @Override public int getHeight() { return image.getHeight(); }
    @Override public int getWidth() { return image.getWidth(); }
    @Override public PlaneProxy[] getPlanes() { throw new UnsupportedOperationException("the scan reads getImage()"); }
    @Override public Image getImage() { return image; }

    @Override
    public ImageInfo getImageInfo() {
        // A new ImageInfo on each call, with a zero timestamp, an empty tag bundle and the
        // rotation fixed at construction.
        return new ImageInfo() {
            @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            @Override public long getTimestamp() { return 0; }
            @Override public int getRotationDegrees() { return rotationDegrees; }
            @Override public void populateExifData(ExifData.Builder builder) { }
        };
    }

    private static final class MemoryImage extends Image {
        private final int format;
        private final int width;
        private final int height;
        private final Image.Plane[] planes;

        MemoryImage(int format, int width, int height, Image.Plane... planes) {
            this.format = format;
            this.width = width;
            this.height = height;
            this.planes = planes;
            // mIsImageValid is a protected field of Image, set so that Image's own checks treat
            // this image as open.
            mIsImageValid = true;
        }

        @Override public int getFormat() { return format; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return 0; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Image.Plane[] getPlanes() { return planes; }
        @Override public void close() { }
    }
}
