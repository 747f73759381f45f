/*
 * Turns one photo into a series of highlighted images and plays them back one at a time. analyse
 * shrinks the photo and publishes it on bitmaps. It then runs detector.landmarkDetector and
 * renders six overlay bitmaps, each paired with a string resource, into resultsState. start pushes
 * those results through itemState, which results exposes without its initial null, waiting
 * delayMillis between items. Both paths set closed when they end or fail, and close cancels work
 * and recycles the rendered bitmaps.
 */
package app.highlight.plugin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import h.i.a.b.a.detection.FaceDetectorPair
import h.i.a.b.a.detection.FaceImage
import app.face.scan.image.BitmapKt
import app.face.overlay.BrowOverlay
import app.face.overlay.CheekOverlay
import app.face.overlay.ChinOverlay
import app.face.overlay.FaceOverlayPlugin
import app.face.overlay.MouthOverlay
import app.face.overlay.NoseOverlay
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elrono.show.face.scanning.R
import com.google.mlkit.vision.common.InputImage
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class HighlightPluginImpl(
    analyseBitmap: Bitmap,
    private val context: Context,
    private val delayMillis: Long
) : HighlightSession() {

    private val bitmap = analyseBitmap
    private val bitmapState = MutableStateFlow<Bitmap?>(null)
    private val itemState = MutableStateFlow<HighlightPluginResult?>(null)
    /**
     * Drops the initial null so collectors see only real items; being backed by a StateFlow, a
     * slow collector may skip to the latest item.
     */
    private val itemFlow = itemState.filter { it != null }.map { it!! }
    /**
     * Stays empty until analyse finishes; start reads it once, so start must run after analyse has
     * filled it or the session closes at once with nothing shown.
     */
    private val resultsState = MutableStateFlow(listOf<HighlightPluginResult>())

    /**
     * Makes start one-shot; later calls return without launching again.
     */
    private var started = false

    private val blurFilter: BlurMaskFilter = BlurMaskFilter(
        16f,
        BlurMaskFilter.Blur.NORMAL
    )

    // white at about 91% opacity
    private val overlayColor = ColorUtils.setAlphaComponent(
        Color.WHITE,
        232.05f.toInt()
    )

    override val results: Flow<HighlightPluginResult>
        get() = itemFlow

    override val bitmaps: MutableStateFlow<Bitmap?>
        get() = bitmapState

    private val detector = FaceDetectorPair()

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the other, and with no dispatcher
     * given, launches run on Dispatchers.Default.
     */
    private val scope =
        CoroutineScope(
            GlobalScope.coroutineContext
                    + SupervisorJob()
                    + LoggingExceptionHandler()
        )


    fun analyse() {
        // Compression runs on the caller's thread; the coroutine only decodes these bytes back
        // into a bitmap before Glide scales it.
        val byteArray = BitmapKt.toByteStream(bitmap, 71).toByteArray()
        scope.launch {
            try {
                // Glide is asked for a 500 by 380 target; Single.fromFuture waits on the future,
                // and await suspends until it yields.
                val smallBitmap = Single.fromFuture(
                    Glide.with(context.applicationContext)
                        .asBitmap()
                        .load(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
                        .apply(RequestOptions.overrideOf(500, 380))
                        .submit()
                ).await()

                // set reference bitmap
                bitmaps.value = smallBitmap


                // then detect
                val faces = withTimeout(TimeUnit.SECONDS.toMillis(10)) {
                    // If detection takes longer than 10000 ms, withTimeout throws, the catch below
                    // runs and the session is closed with no results.
                    detector.landmarkDetector.detectFaces(
                        FaceImage(InputImage.fromBitmap(smallBitmap, 0))
                    )
                }
                // Stops here if close cancelled the scope during detection, so no overlays are
                // drawn.
                if (!isActive) return@launch

                // markDone returns Unit, so it can serve as the lambda's result; no faces means
                // closed with an empty list.
                if (faces.isEmpty()) return@launch markDone()

                // Takes the first entry as the detector returned it; no sizes are compared here.
                val biggestFace = faces.first()
                // Filled in a fixed order (nose, brows, face, cheeks, chin, mouth), which is the
                // order start plays them.
                val list = ArrayList<HighlightPluginResult>()

                // nose drawing
                NoseOverlay(context, smallBitmap, overlayColor, blurFilter)
                    .decorate(biggestFace.face)
                    .let { HighlightPluginResult(it, R.string.d) }
                    .let { list.add(it) }

                // eyebrows drawing
                BrowOverlay(context, smallBitmap, overlayColor, blurFilter)
                    .decorate(biggestFace.face)
                    .let { HighlightPluginResult(it, R.string.c) }
                    .let { list.add(it) }

                // face drawing
                FaceOverlayPlugin(context, smallBitmap, overlayColor, blurFilter)
                    .decorate(biggestFace.face)
                    .let { HighlightPluginResult(it, R.string.f) }
                    .let { list.add(it) }

                // left right cheek drawing
                CheekOverlay(context, smallBitmap, overlayColor, blurFilter)
                    .decorate(biggestFace.face)
                    .let { HighlightPluginResult(it, R.string.a) }
                    .let { list.add(it) }

                // chin drawing
                ChinOverlay(context, smallBitmap, overlayColor, blurFilter)
                    .decorate(biggestFace.face)
                    .let { HighlightPluginResult(it, R.string.e) }
                    .let { list.add(it) }

                // mouth drawing
                MouthOverlay(context, smallBitmap, overlayColor, blurFilter)
                    .decorate(biggestFace.face)
                    .let { HighlightPluginResult(it, R.string.b) }
                    .let { list.add(it) }

                // and add
                resultsState.value = list
            } catch (e: Exception) {
                // Catches timeouts and cancellation too, since both are Exceptions, so every
                // failure ends with closed set and resultsState left empty.
                markDone()
            }
        }
    }

    private fun markDone() {
        closed.value = true
    }

    override fun close() {
        // Cancels analyse and playback first; the stored bitmaps are then recycled and the list
        // emptied, so a later start finds nothing and closes.
        scope.cancel()
        // all transient bitmaps must be cleaned
        try {
            resultsState.value.forEach { it.bitmap.recycle() }
            resultsState.value = listOf()
        } catch (e: Exception) {
            // just ignore
        }
    }

    override fun start() {
        if (started) return
        started = true
        scope.launch {
            // Runs when analyse found no face, failed, or has not finished yet.
            if (resultsState.value.isEmpty()) return@launch markDone()
            val results = resultsState.value
            for ((idx, r) in results.withIndex()) {
                itemState.value = r
                // No delay after the last item; with six items and delayMillis 2000, five waits
                // give 10000 ms before closed is set.
                if (idx != results.size - 1) {
                    // keep each item on screen for a while
                    delay(delayMillis)
                }
                // Ends playback early once the scope is cancelled; markDone still runs below.
                if (!isActive) break
            }
            markDone()
        }
    }

    /**
     * Prints the stack trace of any exception that escapes a coroutine launched in scope.
     */
    private class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
