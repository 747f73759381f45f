/*
 * Supplies a frame's pixel size and an optional scan rectangle that may be null.
 */
package app.face.scan.frame;

import android.graphics.RectF;
import android.util.Size;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FrameSource {
    @Nullable
    RectF getScanRect();

    @NotNull
    Size getSize();
}
