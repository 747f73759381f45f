/*
 * Connects the front camera to a preview view and runs face analysis and still capture on it
 * through CameraX. connect() must run first: it awaits the camera provider, then bindUseCases
 * builds the preview, capture and analysis use cases and binds them to the lifecycle owner. A
 * FaceAnalyzer writes into the private mutable flow, which callers read through
 * detectingStateFlow. captureImage works only after binding, and close() stops the analysis
 * executor.
 */
package com.elrono.show.face.scanning

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.view.ViewTreeObserver
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.face.scan.result.ScanResult
import h.i.a.b.a.detection.FaceDetectorPair
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.concurrent.futures.await
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.Closeable
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Scanner View connector.
 *
 * @param context any valid context reference.
 * @param coroutineScope scope used for camera initializing.
 * @param lifecycleOwner current lifecycle. This param will manage proper camera stream start/stop
 * @param previewViewContainer target view where camera output
 *
 * You should manually call close().
 */
class FaceRecognitionModule(
  private val context: Context,
  private val coroutineScope: CoroutineScope,
  private val lifecycleOwner: LifecycleOwner,
  private val shotFrameLayout: FaceShotFrameLayout,
  private val previewViewContainer: WeakReference<PreviewView>
) : Closeable {

  private val vision = FaceDetectorPair()
  /**
   * Stays null until the analyzer publishes its first result.
   */
  private val mutableDetectingStateFlow = MutableStateFlow<ScanResult?>(null)
  val detectingStateFlow: StateFlow<ScanResult?>
    get() = mutableDetectingStateFlow

  /**
   * Set by connect(); bindUseCases assigns imageCapture, and captureImage checks it.
   */
  private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
  private lateinit var imageCapture: ImageCapture
  /**
   * One thread, so analysis callbacks run one at a time, in order.
   */
  val executor = Executors.newSingleThreadExecutor()

  override fun close() {
    executor.shutdown()
  }

  private fun computeAspectRatio(width: Int, height: Int): Int {
    val previewRatio = 4.0 / 3.0

    // Longer side over shorter, so orientation does not matter: 1080x1920 gives 1.78 and picks
    // 16:9, 1080x1440 gives 1.33 and picks 4:3; a tie picks 4:3.
    val wh = max(width, height).toDouble() / min(width, height)

    //landscape
    return if (abs(wh - previewRatio) <= abs(wh - 16.0 / 9.0)) {
      AspectRatio.RATIO_4_3
    } else {
      AspectRatio.RATIO_16_9
    }
  }

  private fun bindUseCases(
    cameraProvider: ProcessCameraProvider,
    previewView: PreviewView
  ) {
    val preview = Preview.Builder().build()
    val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()

    // Clears earlier bindings so a repeated connect() replaces the use cases instead of adding to
    // them.
    cameraProvider.unbindAll()

    val aspectRatio = computeAspectRatio(previewView.width, previewView.height)
    val rotation = previewView.display.rotation


    imageCapture = ImageCapture.Builder()
      .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
      .setTargetAspectRatio(aspectRatio)
      .setTargetRotation(rotation)
      .build()

    // Target width 960 times this ratio, with height 960: 540x960 for 16:9 and 720x960 for 4:3.
    val ratioNumber = if (aspectRatio == AspectRatio.RATIO_16_9) 9 / 16f else 3 / 4f


    val imageAnalyzer = ImageAnalysis.Builder()
      .setTargetResolution(Size((960 * ratioNumber).toInt(), 960))
      .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
      .build()

    // Each binding creates a new analyzer, but all of them share one detector pair and one state
    // flow.
    imageAnalyzer.setAnalyzer(executor,
      FaceAnalyzer(
        shotFrameLayout,
        vision,
        coroutineScope,
        mutableDetectingStateFlow
      )
    )

    val camera = cameraProvider.bindToLifecycle(
      lifecycleOwner,
      cameraSelector,
      preview, imageCapture, imageAnalyzer
    )


    // Focusing waits until the view has a positive measured size, and the listener removes itself
    // so focus starts only once.
    previewView.viewTreeObserver.takeIf { it.isAlive }?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        if (previewView.measuredWidth <= 0 || previewView.measuredHeight <= 0) return
        previewView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // The metering point is the centre of the view, in the view's own coordinates.
        val autoFocusPoint = SurfaceOrientedMeteringPointFactory(previewView.width.toFloat(), previewView.height.toFloat())
          .createPoint(previewView.width / 2f, previewView.height / 2f)

        try {
          val autoFocusAction = FocusMeteringAction.Builder(autoFocusPoint, FocusMeteringAction.FLAG_AF)
            .apply {
              //cancel auto-focusing after 1 second
              setAutoCancelDuration(1, TimeUnit.SECONDS)
            }
            .build()
          camera.cameraControl.startFocusAndMetering(autoFocusAction)
        } catch (e: CameraInfoUnavailableException) {

        }
      }

    })

    preview.setSurfaceProvider(previewView.surfaceProvider)
  }

  suspend fun captureImage(executor: Executor): Bitmap {
    // Suspends until the capture callback resumes it with the bitmap or an IllegalStateException;
    // the callbacks run on the given executor, not the field of the same name.
    return suspendCoroutine { continuation ->
      if (!::imageCapture.isInitialized) {
        continuation.resumeWithException(IllegalStateException("Capturing was not initialized"))
        return@suspendCoroutine
      }
      imageCapture.takePicture(executor, object : FaceRecognitionCapturing(context.resources.displayMetrics) {
        override fun onError() {
          continuation.resumeWithException(IllegalStateException("Can't recognize image"))
        }

        override fun onImageReady(image: Bitmap) {
          continuation.resume(image)
        }
      })
    }
  }

  fun connect() {
    cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    // The awaited provider is bound only if the scope is still active and the weak reference still
    // holds the view; any exception from await or binding ends the coroutine without being
    // rethrown.
    coroutineScope.launch {
      try {
        val cameraProvider = cameraProviderFuture.await()
        val previewView = previewViewContainer.get()

        if (isActive && previewView != null) {
          bindUseCases(cameraProvider, previewView)
        }
      } catch (e: Exception) {
      }
    }

  }
}
