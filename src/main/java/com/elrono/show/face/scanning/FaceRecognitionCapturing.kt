/*
 * Turns a CameraX in-memory capture into a display-sized, rotated Bitmap and hands it to a
 * subclass through onImageReady, or calls onError on failure. onCaptureSuccess decodes the image
 * bytes and scales them to fit within 85% of the screen width and 75% of its height. It then
 * rotates the result by the frame's reported rotation, delivers it, and closes the frame.
 * Subclasses supply only the two abstract callbacks.
 */
package com.elrono.show.face.scanning

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.util.DisplayMetrics
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy

abstract class FaceRecognitionCapturing(private val displayMetrics: DisplayMetrics) :
    ImageCapture.OnImageCapturedCallback() {

    private fun rotateImage(bitmap: Bitmap, rotationDegrees: Int): Bitmap {
        // Only the four right-angle values cause a rotation; any other value leaves the bitmap
        // unrotated.
        val degrees = when (rotationDegrees) {
            0 -> 0
            90 -> 90
            180 -> 180
            270 -> 270
            else -> 0
        }

        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun scaleTo(originalBitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        // A non-positive target returns the input untouched and not recycled.
        if (newHeight <= 0 || newWidth <= 0) return originalBitmap
        val originalRatio = originalBitmap.width.toFloat() / originalBitmap.height

        var finalWidth = newWidth
        var finalHeight = newHeight
        val newRatio = newWidth.toFloat() / newHeight

        // Fits the image inside the target box while keeping the source ratio. For example,
        // 3000x4000 (ratio 0.75) into 918x1755 (ratio 0.52): the target is narrower, so the height
        // becomes 918/0.75=1224, giving 918x1224.
        if (newRatio > originalRatio) {
            finalWidth = (newHeight * originalRatio).toInt()
        } else {
            finalHeight = (newWidth / originalRatio).toInt()
        }

        val result = Bitmap.createScaledBitmap(originalBitmap, finalWidth, finalHeight, true)
        // The decoded source is recycled here, so callers must use only the returned bitmap.
        originalBitmap.recycle()
        return result
    }

    private fun Image.toBitmap(): Bitmap {
        val buffer = planes[0].buffer
        buffer.rewind()
        // After rewinding, copies the buffer's whole capacity and decodes it as a compressed
        // image.
        val bytes = ByteArray(buffer.capacity())
        buffer.get(bytes)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun onCaptureSuccess(imageProxy: ImageProxy) {
        val image = imageProxy.image!!
        val decodedBitmap = image.toBitmap()
        val scaledBitmap = scaleTo(decodedBitmap,
            (displayMetrics.widthPixels * 0.85f).toInt(),
            (displayMetrics.heightPixels * 0.75f).toInt())
        // Scaling runs before rotation, so the fit is computed on the unrotated sensor dimensions.
        val rotatedBitmap = rotateImage(scaledBitmap, imageProxy.imageInfo.rotationDegrees)

        onImageReady(rotatedBitmap)
        // The frame is closed only after the subclass has received the bitmap.
        imageProxy.close()
    }

    override fun onError(exception: ImageCaptureException) {
        super.onError(exception)
        onError()
    }

    abstract fun onImageReady(bitmap: Bitmap)
    abstract fun onError()
}
