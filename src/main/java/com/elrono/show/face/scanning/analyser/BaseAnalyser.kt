package com.elrono.show.face.scanning.analyser

import android.media.Image
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.face.scan.frame.FrameMetadata
import app.face.scan.frame.FrameSource
import app.face.scan.image.BitmapUtils
import app.face.scan.image.ImageCropKt
import app.face.scan.image.YuvConverter
import com.google.mlkit.vision.common.InputImage
import h.i.a.b.a.detection.FaceImage
import java.io.Closeable

/**
 * Camera frame analyzer of the face scan. Each frame it is ready for becomes two upright images:
 * the part inside the overlay's scan area and the whole frame, both handed to
 * [onInputImagePrepared]. Frames that come while it is not ready are dropped.
 */
abstract class BaseAnalyser(private val scannerOverlay: FrameSource) : ImageAnalysis.Analyzer, Closeable {

    /**
     * The scan area as fractions (0-1) of the upright overlay view.
     */
    class ScannerRect(val left: Float, val top: Float, val width: Float, val height: Float)

    abstract fun isReadyToSubmit(): Boolean

    abstract fun onInputImagePrepared(inputImage: FaceImage, fullImage: FaceImage)

    override fun analyze(imageProxy: ImageProxy) {
        try {
            val image = imageProxy.image
            if (image != null && isReadyToSubmit()) {
                val rotation = imageProxy.imageInfo.rotationDegrees
                val fullImage = toFaceImage(image, rotation)
                scannerRect()?.let {
                    image.cropRect = ImageCropKt.getCropRectAccordingToRotation(image, it, rotation)
                }
                onInputImagePrepared(toFaceImage(image, rotation), fullImage)
            }
        } finally {
            imageProxy.close()
        }
    }

    /**
     * Null while the overlay has no size yet; the whole frame is scanned then.
     */
    private fun scannerRect(): ScannerRect? {
        val size = scannerOverlay.size
        val rect = scannerOverlay.scanRect ?: return null
        if (size.width <= 0 || size.height <= 0 || rect.isEmpty) return null
        return ScannerRect(
            rect.left / size.width,
            rect.top / size.height,
            rect.width() / size.width,
            rect.height() / size.height
        )
    }

    /**
     * The image's crop area, turned upright.
     */
    private fun toFaceImage(image: Image, rotation: Int): FaceImage {
        val crop = image.cropRect
        val nv21 = YuvConverter.instance.convertToNv21(image)
        val bitmap = BitmapUtils.instance.convertYuvToBitmap(nv21, FrameMetadata(crop.width(), crop.height(), rotation))
        return FaceImage(InputImage.fromBitmap(bitmap, 0))
    }
}
