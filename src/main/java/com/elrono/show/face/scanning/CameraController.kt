/*
 * Sets up CameraX for a front-facing face scan. bindCameraView waits for the camera provider, then
 * binds a preview, a still-capture use case and a frame analyzer to the lifecycle owner, each
 * sized to the preview view's shape. Frames go on a single background executor to a FaceAnalyzer,
 * which receives the overlay, the detector pair, the coroutine scope and a state flow.
 * captureImage works only after binding has created the capture use case, and turns one
 * callback-based shot into a suspended Bitmap result. close stops the analysis executor.
 */
package com.elrono.show.face.scanning

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import h.i.a.b.a.detection.FaceDetectorPair
import app.face.scan.result.ScanResult as DetectingFaceState
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.concurrent.futures.await
import kotlinx.coroutines.isActive
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraController(
    private val context: Context,
    private val coroutineScope: LifecycleCoroutineScope,
    private val lifecycleOwner: LifecycleOwner,
    private val shotFrameLayout: FaceShotFrameLayout,
    private val previewViewContainer: WeakReference<PreviewView>
) : Closeable {

    /**
     * Assigned on each bindCameraView call, and unset until the first one.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    fun bindCameraView() {
        cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // launchWhenCreated holds the block until the lifecycle is at least CREATED, so the
        // provider is awaited only once the owner exists.
        coroutineScope.launchWhenCreated {
            try {
                val cameraProvider = cameraProviderFuture.await()
                val previewView = previewViewContainer.get()
                // Binding happens only if the coroutine is still active and the weakly held view
                // has not been cleared; otherwise nothing is bound and imageCapture stays
                // uninitialized.
                if (isActive && previewView != null) bindUseCases(cameraProvider, previewView)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Set in bindUseCases; captureImage checks isInitialized before using it.
     */
    private lateinit var imageCapture: ImageCapture
    private val vision = FaceDetectorPair()

    /**
     * Starts as null and is handed to the analyzer, so the controller and analyzer share this one
     * flow.
     */
    private val detectingState = MutableStateFlow<DetectingFaceState?>(null)

    override fun close() {
        executor.shutdown()
    }

    /**
     * Runs analysis frames one at a time. Property initialisers run at construction, so the
     * executor exists before close can be called.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private fun bindUseCases(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        // CameraX parameters
        val preview = Preview.Builder()
            .build()
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
            .build()
        // Clears use cases bound earlier, so a repeated bind replaces them instead of adding to
        // them.
        cameraProvider.unbindAll()

        val width = previewView.width
        val height = previewView.height
        // Picks whichever of 4:3 or 16:9 is nearer to the view's long-to-short ratio. For example,
        // 2340x1080 gives 2.17, which is 0.83 from 4:3 and 0.39 from 16:9, so 16:9 is chosen; a
        // tie goes to 4:3.
        val aspectRatioPreview = with(max(width, height) / min(width, height).toDouble()) {
            if (abs(this - 4.0 / 3) <= abs(this - 16.0 / 9)) AspectRatio.RATIO_4_3 else
                AspectRatio.RATIO_16_9
        }

        val rotation = previewView.display.rotation
        imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(aspectRatioPreview)
            .setTargetRotation(rotation)
            .build()
        // The analysis size is a portrait height of 960 with a width matching the chosen ratio:
        // 960*0.5625=540 for 16:9 and 960*0.75=720 for 4:3, giving 540x960 or 720x960.
        val targetHeight = 960
        val rectRatio = if (aspectRatioPreview == AspectRatio.RATIO_16_9) 0.5625f else 0.75f
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so analysis never
        // queues up behind the camera.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size((targetHeight * rectRatio).toInt(), targetHeight))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        imageAnalysis.setAnalyzer(
            executor,
            FaceAnalyzer(shotFrameLayout, vision, coroutineScope, detectingState)
        )
        val useCases = arrayOf(preview, imageCapture, imageAnalysis)

        // bindToLifecycle ties the three use cases to the owner, so the camera opens and closes
        // with it; the returned camera is needed for focus control.
        val camera =
            cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, *useCases)

        // The focus listener is attached only while the tree observer is alive, because adding a
        // listener to a dead observer throws.
        if (previewView.viewTreeObserver.isAlive) {
            previewView.viewTreeObserver.addOnGlobalLayoutListener(
                PreviewFocusListener(
                    previewView, previewView,
                    camera
                )
            )
        }
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }

    /**
     * The capture callback runs on the caller's executor, not on the controller's analysis
     * executor. The coroutine resumes exactly once, with the processed bitmap or with an
     * IllegalStateException.
     */
    suspend fun captureImage(executor: ExecutorService): Bitmap = suspendCoroutine { cont ->
        if (!::imageCapture.isInitialized) {
            // Fails at once when called before binding has created imageCapture.
            cont.resumeWithException(IllegalStateException("Capturing was not initialized"))
        } else {
            // The display size bounds how large the returned bitmap is scaled.
            val displayMetrics = context.resources.displayMetrics
            imageCapture.takePicture(executor,
                object : FaceRecognitionCapturing(displayMetrics) {
                    override fun onImageReady(bitmap: Bitmap) {
                        cont.resume(bitmap)
                    }

                    override fun onError() {
                        cont.resumeWithException(IllegalStateException())
                    }
                }
            )
        }
    }
}
