/*
 * Encodes a bitmap as JPEG at the given quality, 0 to 100, into a new in-memory stream; closing a
 * ByteArrayOutputStream has no effect, so the returned bytes stay readable.
 */
package app.face.scan.image;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapKt {
    @NotNull
    public static final ByteArrayOutputStream toByteStream(@NotNull Bitmap $this$toByteStream, int quality) throws IOException {
        Intrinsics.checkNotNullParameter($this$toByteStream, "$this$toByteStream");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        $this$toByteStream.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        stream.close();

        return stream;
    }

}
