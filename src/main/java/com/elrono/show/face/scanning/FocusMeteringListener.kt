/*
 * Waits for the first layout pass in which the watched view has a nonzero size, unregisters
 * itself, then asks the camera to auto-focus on the preview's center for one second.
 */
package com.elrono.show.face.scanning

import android.view.View
import android.view.ViewTreeObserver

import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.MeteringPoint
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.view.PreviewView

import java.util.concurrent.TimeUnit

/**
 * Starts a centered auto-focus once the view has been measured.
 */
internal class FocusMeteringListener(private val view: View, private val previewView: PreviewView, private val camera: Camera) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A zero width or height means the view is not measured yet, so the listener stays
        // registered for the next pass.
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // Removing the listener first makes the focus request fire only once.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            (view as PreviewView).apply {
                // Sized to the preview, so half of each dimension is the center: a 1080x1920
                // preview gives (540, 960).
                val meteringPointFactory = SurfaceOrientedMeteringPointFactory(previewView.width.toFloat(), previewView.height.toFloat())
                val afPoint: MeteringPoint = meteringPointFactory.createPoint(
                    previewView.width / 2f,
                    previewView.height / 2f
                )
                try {
                    camera.cameraControl.startFocusAndMetering(
                        FocusMeteringAction.Builder(
                            afPoint,
                            FocusMeteringAction.FLAG_AF
                        ).apply {
                            // The focus request is cancelled after FOCUS_AUTO_CANCEL_DURATION
                            // seconds.
                            setAutoCancelDuration(FOCUS_AUTO_CANCEL_DURATION, TimeUnit.SECONDS)
                        }.build()
                    )
                } catch (e: CameraInfoUnavailableException) {
                }
            }
        }
    }

    private companion object {
        const val FOCUS_AUTO_CANCEL_DURATION = 1L
    }
}
