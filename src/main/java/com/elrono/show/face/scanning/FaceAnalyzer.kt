/*
 * Classifies camera frames by whether a usable, roughly frontal face is present and publishes the
 * result to a shared state flow. Each prepared frame cancels the previous detection coroutine and
 * starts a new one, so only the newest frame can publish. The fast detector runs on the input
 * image first; the landmark detector on the full image runs only when that finds nothing.
 */
package com.elrono.show.face.scanning

import android.util.Log
import app.face.scan.result.ScanResult
import h.i.a.b.a.detection.FaceDetectorPair
import h.i.a.b.a.detection.FaceImage
import app.face.scan.frame.FrameSource as ScannerOverlay
import com.elrono.show.face.scanning.analyser.BaseAnalyser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class FaceAnalyzer(
  private val scannerOverlay: ScannerOverlay,
  private val vision: FaceDetectorPair,
  private val coroutineScope: CoroutineScope,
  private val detectingStateFlow: MutableStateFlow<ScanResult?>

) : BaseAnalyser(scannerOverlay) {
  private var oldDetectingJob: Job? = null

  override fun close() {
    oldDetectingJob?.cancel()
  }

  /**
   * True before the first frame or while the last job was not cancelled; after close() cancels it,
   * this stays false.
   */
  override fun isReadyToSubmit(): Boolean =
    oldDetectingJob == null || (oldDetectingJob?.let { !it.isCancelled } ?: false)

  override fun onInputImagePrepared(inputImage: FaceImage, fullImage: FaceImage) {
    oldDetectingJob?.cancel()

    oldDetectingJob = coroutineScope.launch {
      val detected = vision.fastDetector.detectFaces(inputImage)

      // Detection suspends, so a newer frame may have cancelled this job; the check stops a stale
      // result from overwriting the newer one.
      if (!isActive) return@launch

      when {
        detected.isNotEmpty() -> {
          val face = detected.first()
          val angleY = abs(face.face.headEulerAngleY)
          val angleX = abs(face.face.headEulerAngleX)
          // Only the first face is checked: pitch 25 gives Idle, while yaw 5 with pitch 10 passes
          // and publishes Found.
          if (angleX > 20.1 || angleY > 9.1) {
            Log.d("FaceAnalyzer", "Angle Y: $angleY X: $angleX")
            detectingStateFlow.value = ScanResult.Idle.instance
          } else {
            detectingStateFlow.value = ScanResult.Found(detected)
          }
        }

        else -> {
          // A miss on the smaller input is checked again on the full frame: a face there reports
          // Scanning rather than NoFaceFound.
          val detectedOnFull = vision.landmarkDetector.detectFaces(fullImage)
          if (isActive) {
            detectingStateFlow.value =
              if (detectedOnFull.isEmpty()) ScanResult.NoFaceFound.instance
              else ScanResult.Scanning.instance
          }
        }
      }
    }
  }
}
