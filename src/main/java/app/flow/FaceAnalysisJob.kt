package app.flow

import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withTimeout
import java.util.concurrent.TimeUnit

class FaceAnalysisJob(
    private val owner: FaceAnalysisViewModel,
    private val imageBytes: ByteArray
) {

    suspend fun run(scope: CoroutineScope) {

        try {
            val context = owner.context
            // A context not yet attached has no application context; this throw lands in the catch
            // below, which marks the analysis done.
            val applicationContext = context.applicationContext
                ?: throw NullPointerException(
                    "You cannot start a load on a not yet attached View or a " +
                            "Fragment where getActivity() returns null (which usually occurs when " +
                            "getActivity() is called before the Fragment is attached or after " +
                            "the Fragment is destroyed)."
                )

            val cache = Glide.with(applicationContext)
                .asBitmap()

            val bmp = BitmapFactory.decodeByteArray(
                imageBytes,
                0,
                imageBytes.size
            )

            val cache2 = cache.load(bmp)

            // The decoded bitmap is already in memory, so nothing is written to disk cache; the
            // result is requested at 500 by 380 pixels.
            val options2 = RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)

            val options3 = cache2
                .apply(options2)
                .apply(
                    RequestOptions().override(500, 380)
                )

            val future = options3.submit()
            // Suspends until Glide's future completes; a failed load throws into the catch below.
            val bitmap = Single.fromFuture(future).await()

            owner.itemStateFlow.value = bitmap

            // 10 seconds = 10000 ms. A timeout throws TimeoutCancellationException, which is an
            // Exception, so it also ends with doneState set.
            val timeoutMs = TimeUnit.SECONDS.toMillis(10)

            val faces = withTimeout(timeoutMs) {
                FaceDetectionBlock(owner, bitmap).run(this)
            }

            // Skips the result when the caller's scope was cancelled during detection.
            if (!scope.isActive) return

            if (faces.isEmpty()) {
                owner.doneState.value = true
            } else {
                val face = faces.first()

                val mutated = bitmap.copy(bitmap.config, true)!!

                // Drawing the overlay receives no face and throws; the catch below ends the analysis.
                throw NullPointerException()

            }
        } catch (e: Exception) {
            owner.doneState.value = true
        }
    }
}
