/*
 * Maps a scan rectangle, whose values are scaled by the image size and so act as fractions, into a
 * pixel crop Rect on a camera Image for rotations of 0, 90, 180 and 270 degrees. Each fraction is
 * multiplied by the image's width or height, with the axes swapped for 90 and 270 and mirrored
 * where the rotation reverses them; any other angle throws IllegalArgumentException.
 */
package app.face.scan.image;

import android.graphics.Rect;
import android.media.Image;

import com.elrono.show.face.scanning.analyser.BaseAnalyser;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCropKt {
    @NotNull
    public static final Rect getCropRectAccordingToRotation(@NotNull Image $this$getCropRectAccordingToRotation, @NotNull BaseAnalyser.ScannerRect scannerRect, int rotationDegree) {
        Rect cropRect;
        Intrinsics.checkNotNullParameter($this$getCropRectAccordingToRotation, "$this$getCropRectAccordingToRotation");
        Intrinsics.checkNotNullParameter(scannerRect, "scannerRect");
        switch (rotationDegree) {
            case 0:
                // With no rotation the fractions map directly: a 640×480 image with left 0.25, top
                // 0.1, width 0.5 and height 0.8 gives Rect(160, 48, 480, 432).
                cropRect = new Rect(
                        (int) (scannerRect.getLeft() * (float) $this$getCropRectAccordingToRotation.getWidth()),
                        (int) (scannerRect.getTop() * (float) $this$getCropRectAccordingToRotation.getHeight()),
                        (int) (scannerRect.getLeft() * (float) $this$getCropRectAccordingToRotation.getWidth()) + (int) (scannerRect.getWidth() * (float) $this$getCropRectAccordingToRotation.getWidth()),
                        (int) (scannerRect.getTop() * (float) $this$getCropRectAccordingToRotation.getHeight()) + (int) (scannerRect.getHeight() * (float) $this$getCropRectAccordingToRotation.getHeight()));
                break;
            case 90:
                // For 90 degrees the axes swap: the view's top and height land on image x, and its
                // left and width land on image y, which is mirrored.
                cropRect = new Rect(
                        (int) (scannerRect.getTop() * (float) $this$getCropRectAccordingToRotation.getWidth()),
                        (int) ($this$getCropRectAccordingToRotation.getHeight() - scannerRect.getLeft() * (float) $this$getCropRectAccordingToRotation.getHeight() - (int) (scannerRect.getWidth() * (float) $this$getCropRectAccordingToRotation.getHeight())),
                        (int) (scannerRect.getTop() * (float) $this$getCropRectAccordingToRotation.getWidth()) + (int) (scannerRect.getHeight() * (float) $this$getCropRectAccordingToRotation.getWidth()),
                        (int) ($this$getCropRectAccordingToRotation.getHeight() - scannerRect.getLeft() * (float) $this$getCropRectAccordingToRotation.getHeight()));
                break;
            case 180: {
                // Both axes are mirrored, so the crop keeps its size but each edge is measured
                // from the far side; for image width 640, left 0.1 and width 0.5, cropWidth is 320
                // and left is 640 - 64 - 320 = 256.
                int cropWidth = (int) (scannerRect.getWidth() * (float) $this$getCropRectAccordingToRotation.getWidth());
                int left = (int) ($this$getCropRectAccordingToRotation.getWidth()
                        - scannerRect.getLeft() * (float) $this$getCropRectAccordingToRotation.getWidth() - cropWidth);
                int cropHeight = (int) (scannerRect.getHeight() * (float) $this$getCropRectAccordingToRotation.getHeight());
                int top = (int) ($this$getCropRectAccordingToRotation.getHeight()
                        - scannerRect.getTop() * (float) $this$getCropRectAccordingToRotation.getHeight() - cropHeight);
                cropRect = new Rect(left, top, cropWidth + left, cropHeight + top);
                break;
            }
            case 270: {
                // For 270 the axes swap as for 90, but image x is mirrored instead of y: the
                // view's height fraction sets crop width, its width fraction sets crop height, its
                // top is measured from the right, and its left sets y directly.
                int cropWidth = (int) (scannerRect.getHeight() * (float) $this$getCropRectAccordingToRotation.getWidth());
                int cropHeight = (int) (scannerRect.getWidth() * (float) $this$getCropRectAccordingToRotation.getHeight());
                int left = (int) ($this$getCropRectAccordingToRotation.getWidth()
                        - scannerRect.getTop() * (float) $this$getCropRectAccordingToRotation.getWidth() - cropWidth);
                int top = (int) (scannerRect.getLeft() * (float) $this$getCropRectAccordingToRotation.getHeight());
                cropRect = new Rect(left, top, cropWidth + left, cropHeight + top);
                break;
            }
            // Any other angle, including values such as -90 or 450, is rejected rather than
            // normalised.
            default:
                throw new IllegalArgumentException("Rotation degree (" + rotationDegree + ") not supported!");
        }

        return cropRect;
    }

}
