/*
 * Acts only on the first layout pass with a non-zero measured size, then removes itself. It builds
 * metering points in the preview's own pixel space and asks CameraX for an autofocus-only action
 * at that point.
 */
package com.elrono.show.face.scanning

import android.view.View
import android.view.ViewTreeObserver
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.view.PreviewView
import java.util.concurrent.TimeUnit

// Once the view is measured, focuses the camera on the centre of the preview.
internal class PreviewFocusListener(
    private val view: View, private val previewView: PreviewView,
    private val camera: Camera
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removing the listener inside its own callback makes it one-shot; without this, every
            // layout pass would restart focusing.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val factory = SurfaceOrientedMeteringPointFactory(previewView.width.toFloat(),
                previewView.height.toFloat())
            // For a 1080x2340 preview the point is (540, 1170).
            val autoFocusPoint =
                factory.createPoint(previewView.width.toFloat() / 2, previewView.height / 2F)
            try {
                // FLAG_AF limits the action to autofocus, leaving exposure and white-balance
                // metering unchanged, and the action is cancelled automatically after one second.
                camera.cameraControl
                    .startFocusAndMetering(
                        FocusMeteringAction.Builder(autoFocusPoint, FocusMeteringAction.FLAG_AF)
                            .setAutoCancelDuration(1, TimeUnit.SECONDS)
                            .build()
                    )
            } catch (e: CameraInfoUnavailableException) {
            }
        }
    }
}
