/*
 * Immutable description of one camera frame: width, height and rotation in degrees, with value
 * equality over all three.
 */
package app.face.scan.frame;

import org.jetbrains.annotations.NotNull;

public final class FrameMetadata {

    public final int width;

    public final int height;

    public final int rotation;


    public FrameMetadata(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getRotation() {
        return rotation;
    }


    /**
     * Frames are equal only when all three values match, so the same size at 0 and at 90 degrees
     * counts as two distinct frames.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof FrameMetadata) {
            FrameMetadata obj = (FrameMetadata) other;
            if (width == obj.width
                    && height == obj.height
                    && rotation == obj.rotation) return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is ((width*31)+height)*31+rotation; for 640×480 at 90 that is 20320*31+90 =
        // 630010.
        int result = width;
        result = result * 31 + height;
        result = result * 31 + rotation;
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "FrameMetadata(width=" + width + ", height=" + height + ", rotation=" + rotation + ")";
    }
}
