/*
 * Copies the cropped region of a multi-plane YUV Image into one byte array. The first plane's
 * samples fill the first width×height bytes; the second and third planes are then interleaved
 * after them, with the third on even positions and the second on odd ones. Each plane is read row
 * by row from its crop offset, following its own row and pixel strides.
 */
package app.face.scan.image;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import org.jetbrains.annotations.NotNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class YuvConverter {
    public static final YuvConverter instance = new YuvConverter();


    @NotNull
    public final byte[] convertToNv21(@NotNull Image image) {
        Intrinsics.checkNotNullParameter(image, "image");
        Rect crop = image.getCropRect();
        int format = image.getFormat();
        int width = crop.width();
        int height = crop.height();
        Image.Plane[] planes = image.getPlanes();
        // The output size uses the format's bits per pixel: a 640×480 crop at 12 bits per pixel
        // needs 460800 bytes, which is 307200 for the first plane and 76800 for each subsampled
        // plane.
        byte[] data = new byte[width * height * ImageFormat.getBitsPerPixel(format) / 8];
        Image.Plane firstPlane = planes[0];
        Intrinsics.checkNotNullExpressionValue(firstPlane, "planes[0]");
        byte[] rowData = new byte[firstPlane.getRowStride()];
        Intrinsics.checkNotNullExpressionValue(planes, "planes");
        // chroma samples start right after the luma plane
        int offset = width * height;
        int channelOffset = 0;

        for (int planeIndex = 0, outputStride = 1; planeIndex < planes.length; ++planeIndex) {
            switch (planeIndex) {
                case 0:
                    channelOffset = 0;
                    outputStride = 1;
                    break;
                case 1:
                    channelOffset = offset + 1;
                    outputStride = 2;
                    break;
                case 2:
                    channelOffset = offset;
                    outputStride = 2;
            }

            Image.Plane plane = planes[planeIndex];
            Intrinsics.checkNotNullExpressionValue(plane, "planes[i]");
            ByteBuffer buffer = plane.getBuffer();
            Image.Plane stridePlane = planes[planeIndex];
            Intrinsics.checkNotNullExpressionValue(stridePlane, "planes[i]");
            int rowStride = stridePlane.getRowStride();
            stridePlane = planes[planeIndex];
            Intrinsics.checkNotNullExpressionValue(stridePlane, "planes[i]");
            int pixelStride = stridePlane.getPixelStride();
            // Planes after the first are subsampled by two in each direction, so the shift halves
            // the row count, the samples per row and the crop origin.
            int shift = planeIndex == 0 ? 0 : 1;
            int w = width >> shift;
            int h = height >> shift;
            ((Buffer) buffer).position(rowStride * (crop.top >> shift) + pixelStride * (crop.left >> shift));

            for (int row = 0; row < h; ++row) {
                int length;
                // When samples are contiguous and go to consecutive output bytes, a whole row is
                // copied in one bulk read.
                if (pixelStride == 1 && outputStride == 1) {
                    length = w;
                    buffer.get(data, channelOffset, w);
                    channelOffset += w;
                } else {
                    // Otherwise reading stops at the row's last sample: 320 samples with pixel
                    // stride 2 read 639 bytes, so a final row without trailing padding does not
                    // overrun the buffer.
                    length = (w - 1) * pixelStride + 1;
                    buffer.get(rowData, 0, length);

                    for (int col = 0; col < w; ++col) {
                        data[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                }

                // The skip to the next row is left out after the last row, since that position may
                // lie past the buffer's limit.
                if (row < h - 1) {
                    ((Buffer) buffer).position(buffer.position() + rowStride - length);
                }
            }
        }

        return data;
    }


}
