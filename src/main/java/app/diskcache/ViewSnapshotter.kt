package app.diskcache

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * The constructor picks the mode, so one Callable type serves both background holder upkeep and
 * view snapshots.
 */
class ViewSnapshotter : Callable<Any?> {

    // 0: upkeep of a SnapshotHolder, 1: Base64 JPEG snapshot of a view
    private val mode: Int
    private val source: Any

    constructor(rootView: View) {
        this.mode = 1
        // Held weakly so a queued snapshot does not keep the view alive; a cleared reference
        // yields an empty string.
        this.source = WeakReference(rootView)
    }

    constructor(holder: SnapshotHolder) {
        this.mode = 0
        this.source = holder
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        if (mode == 0) {
            // Locking the holder itself serializes upkeep with any other code that synchronizes on
            // the same holder.
            synchronized(source) {
                val holder = source as SnapshotHolder
                if (holder.writer != null) {
                    holder.trim()
                    if (holder.needsRebuild()) {
                        holder.rebuild()
                        holder.pendingOps =
                            0
                    }
                }
                return null
            }
        } else {
            val view = (source as WeakReference<View?>).get()
            var encoded = ""
            // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out also gives an
            // empty string.
            if (view != null && view.width != 0 && view.height != 0) {
                val bitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.RGB_565
                )
                view.draw(Canvas(bitmap))
                val stream = ByteArrayOutputStream()
                // Quality 10 of 100 keeps the encoded string small at the cost of detail.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream)
                encoded = Base64.encodeToString(
                    stream.toByteArray(),
                    Base64.NO_WRAP
                )
            }
            return encoded
        }
    }
}
