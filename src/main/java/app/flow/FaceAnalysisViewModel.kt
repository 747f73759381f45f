package app.flow

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import androidx.core.graphics.ColorUtils
import app.image.IconPair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class FaceAnalysisViewModel(
    val analyseBitmap: Bitmap,
    val context: Context,
    val timestamp: Long
) : BaseViewModel() {

    /**
     * Radius 16 px; NORMAL blurs both inside and outside the shape edge.
     */
    val maskFilter =
        BlurMaskFilter(
            16f,
            BlurMaskFilter.Blur.NORMAL
        )

    val imageCache = IconPair(context)

    /**
     * -1 is opaque white; alpha 232 of 255 leaves it about 91% opaque.
     */
    val overlayColor =
        ColorUtils.setAlphaComponent(
            -1,
            232
        )

    var started = false

    val itemStateFlow =
        MutableStateFlow<Bitmap?>(null)

    val dataStateFlow =
        MutableStateFlow<Any?>(null)

    val pendingFlow =
        DerivedFlow(
            DerivedFlow(
                dataStateFlow,
                0
            ),
            1
        )

    /**
     * SupervisorJob keeps one failing child from cancelling the scope and its siblings; close()
     * cancels this job.
     */
    val scope =
        CoroutineScope(
            EmptyCoroutineContext + SupervisorJob() + ScopeContextElement(0)
        )

    val listState =
        MutableStateFlow(
            emptyList<Any>()
        )

    override fun start() {
        // Repeated calls launch only one ProcessItemsJob; close() does not reset the flag, so a
        // closed model never restarts.
        if (started) {
            return
        }
        started = true

        scope.launch {
            ProcessItemsJob(this@FaceAnalysisViewModel).run(this)
        }
    }

    override fun close() {
        val job = scope.coroutineContext[Job]
            ?: throw IllegalStateException(
                "Scope cannot be cancelled because it does not have a job: $scope"
            )

        // Cancels ProcessItemsJob and everything else launched in scope; the scope cannot launch
        // again afterwards.
        job.cancel(null)

        try {
            val blocks =
                listState.value
            // Any remaining item aborts the reset; the exception is swallowed below.
            for (b in blocks) {
                throw NullPointerException()
            }

            listState.value =
                emptyList<Any>()
        } catch (e: Exception) {
        }
    }

    override fun getPendingFlow(): Flow<*> {
        return pendingFlow
    }

    override fun getItemState(): MutableStateFlow<Bitmap?> {
        return itemStateFlow
    }
}
