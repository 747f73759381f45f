/*
 * Implements the face recognition step's hooks by publishing results to the shared
 * OnboardingViewModel. Each outcome then moves onboarding forward through nextSubject. A snapshot
 * stores a plugin built from the image along with the bitmap. An error swaps in an error plugin,
 * and skipping sets a flag. clearPlugins closes and removes the plugin, then recycles the stored
 * bitmap.
 */
package yoga.face.fitness.activities.onboarding.recognition

import android.graphics.Bitmap
import androidx.fragment.app.activityViewModels
import app.onboarding.ViewState
import java.io.IOException
import yoga.face.fitness.R
import yoga.face.fitness.activities.onboarding.OnboardingViewModel

class OnboardingFaceRecognitionFragment : Hilt_OnboardingFaceRecognitionFragment() {
    private val activityViewModel: OnboardingViewModel by activityViewModels()

    override fun clearPlugins() {
        activityViewModel.highlightPlugin.value?.close()
        
        activityViewModel.highlightPlugin.value = null
        
        // The bitmap is read out and the state is nulled before recycling, so bitmapState never
        // holds a recycled bitmap.
        val b = activityViewModel.bitmapState.value
        
        activityViewModel.bitmapState.value = null
        try {
            // Any exception thrown by recycle is ignored.
            b?.recycle()
        } catch (e: Exception) {}
    }

    override val title: String
        get() = activityViewModel.getString(R.string.action_recognition)

    override fun handleError() {
        // The current plugin is closed and cleared before the error plugin takes its place.
        activityViewModel.highlightPlugin.value?.close()
        activityViewModel.highlightPlugin.value = null
        activityViewModel.highlightPlugin.value = createErrorPlugin()
        activityViewModel.nextSubject.onNext(ViewState.Empty.INSTANCE)
    }

    @Throws(IOException::class)
    override fun handleSnapshot(image: Bitmap) {
        // If createPlugin throws, neither state is set and no next signal is sent.
        activityViewModel.highlightPlugin.value = createPlugin(image)
        activityViewModel.bitmapState.value = image
        activityViewModel.nextSubject.onNext(ViewState.Empty.INSTANCE)
    }

    override fun skipRecognition() {
        // The flag is set before the next signal is emitted.
        activityViewModel.isSkippedSkanning = true
        activityViewModel.nextSubject.onNext(ViewState.Empty.INSTANCE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
