/*
 * Base screen for face capture that asks for camera and storage permissions and then builds a
 * FaceRecognitionModule tied to the view lifecycle. It shows each detection state the module emits
 * as an icon and a label. Subclasses supply the title, the skip action, plugin clearing, and the
 * snapshot and error handlers. A capture runs only while the latest state is Found and no earlier
 * capture has been accepted since the last onResume. The resulting bitmap goes to handleSnapshot,
 * and any exception goes to handleError.
 */
package com.elrono.show.face.scanning.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.face.scan.result.ScanResult
import app.highlight.plugin.EmptyHighlightPlugin
import app.highlight.plugin.HighlightPluginImpl
import app.highlight.plugin.HighlightSession
import com.elrono.show.face.scanning.FaceRecognitionModule
import com.elrono.show.face.scanning.R
import com.elrono.show.face.scanning.databinding.FragmentFaceRecognitionBinding
import app.orientation.addSystemBottomMargin
import app.orientation.addSystemTopMargin
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class FaceRecognitionFragment : Fragment() {

    private var _binding: FragmentFaceRecognitionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private lateinit var faceRecognitionModule: FaceRecognitionModule
    /**
     * Collects the module's state flow; bindCamera uses whether it is still active to decide if an
     * earlier module must be closed.
     */
    private var detectingStateJob: Job? = null

    /**
     * True only while the most recent emitted state is ScanResult.Found.
     */
    private var nowCanTake = false
    /**
     * Set on the first accepted click and cleared only in onResume, so at most one capture is
     * started per resume.
     */
    private var isAlreadyTaking = false

    /**
     * Keeps the permission dialog to one request per fragment instance; later resumes without
     * permission only hide the capture button.
     */
    private var isAlreadyPermissionsRequested = false

    abstract val title: String

    /**
     * Each label calls getString on every read, so it needs an attached fragment.
     */
    open val detectedFaceLabel: String
        get() = getString(R.string.label_detected_face)
    open val notAFaceLabel: String
        get() = getString(R.string.label_detection_not_an_face)
    open val notInRectLabel: String
        get() = getString(R.string.label_detection_not_in_rect)
    open val portraitLabel: String
        get() = getString(R.string.label_should_portrait)

    abstract fun skipRecognition()
    abstract fun clearPlugins()
    @Throws(IOException::class)
    abstract fun handleSnapshot(bitmap: Bitmap)
    abstract fun handleError()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentFaceRecognitionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reached from onResume and from the permission result, both only after permissions are
     * confirmed.
     */
    private fun bindCamera() {
        binding.buttonCapture.isVisible = true

        clearPlugins()

        // A module still bound to the current view is closed before a new one is connected.
        if (detectingStateJob?.isActive == true) {
            faceRecognitionModule.close()
            detectingStateJob?.cancel()
        }

        // The module gets the view lifecycle scope and owner, so its work is bound to the view
        // rather than the fragment; the preview view is passed weakly.
        faceRecognitionModule = FaceRecognitionModule(
            requireContext(),
            viewLifecycleOwner.lifecycleScope,
            viewLifecycleOwner,
            binding.shotFrameView,
            WeakReference(binding.previewCameraView)
        )
        faceRecognitionModule.connect()

        // Only Found enables capture; for example, a Scanning emission sets nowCanTake to false,
        // shows the idle icon and displays notInRectLabel.
        detectingStateJob = faceRecognitionModule.detectingStateFlow.onEach { state ->
            when (state) {
                ScanResult.NoFaceFound.instance -> {
                    nowCanTake = false
                    binding.scanningImageView.setImageResource(R.drawable.ic_scanning_idle)
                    binding.detectionLabel.text = notAFaceLabel
                }

                ScanResult.Scanning.instance -> {
                    nowCanTake = false
                    binding.scanningImageView.setImageResource(R.drawable.ic_scanning_idle)
                    binding.detectionLabel.text = notInRectLabel
                }

                is ScanResult.Found -> {
                    nowCanTake = true
                    binding.scanningImageView.setImageResource(R.drawable.ic_scanning_detected)
                    binding.detectionLabel.text = detectedFaceLabel
                }

                is ScanResult.Idle -> {
                    nowCanTake = false
                    binding.scanningImageView.setImageResource(R.drawable.ic_scanning_idle)
                    binding.detectionLabel.text = portraitLabel
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Ignores taps while a capture is already accepted or the face is not in a capturable
        // state.
        binding.buttonCapture.setOnClickListener {
            if (!isAlreadyTaking && nowCanTake) {
                isAlreadyTaking = true
                viewLifecycleOwner.lifecycleScope.launch {
                    // Rechecks because a new state may arrive between the tap and the coroutine
                    // starting.
                    if (!nowCanTake) return@launch
                    try {
                        val croppedBitmap = faceRecognitionModule.captureImage(
                            faceRecognitionModule.executor
                        )
                        // Deliver the snapshot only while the scope is still alive
                        if (isActive) {
                            handleSnapshot(croppedBitmap)
                        }
                    } catch (e: Exception) {
                        // Catches every exception, including an IOException thrown by
                        // handleSnapshot; isAlreadyTaking stays true afterwards.
                        handleError()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts each resume with capture disabled until the module reports Found again.
        nowCanTake = false
        isAlreadyTaking = false

        if (checkPermissions(requireContext())) {
            bindCamera()
        } else {
            // With permissions missing there is no module, so capture is hidden.
            binding.buttonCapture.isVisible = false
            if (!isAlreadyPermissionsRequested) {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_PERMISSION_CODE
                )
                isAlreadyPermissionsRequested = true
            }
        }
    }

    override fun onDestroyView() {
        // The module exists only if bindCamera ran, which requires granted permissions.
        if (::faceRecognitionModule.isInitialized) faceRecognitionModule.close()
        super.onDestroyView()
        // Cleared after super so the view is released while later callbacks can no longer reach it
        // through binding.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skinAnalysisLabel.addSystemTopMargin(
            resources.getDimensionPixelSize(R.dimen.label_top_margin)
        )
        binding.buttonCapture.addSystemBottomMargin(
            resources.getDimensionPixelSize(R.dimen.capture_button_bottom_margin)
        )
        binding.skinAnalysisLabel.text = title
        binding.buttonSkip.setOnClickListener { skipRecognition() }
    }

    @Throws(IOException::class)
    fun createPlugin(from: Bitmap, delay: Long = 1200): HighlightSession {
        return HighlightPluginImpl(
            from,
            requireContext(),
            delay
        ).also {
            it.analyse()
        }
    }

    fun createErrorPlugin(): HighlightSession {
        // Gives subclasses a session with no highlight to use when analysis cannot run.
        return EmptyHighlightPlugin()
    }

    companion object {
        private const val REQUEST_PERMISSION_CODE = 0
    }

    /**
     * Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; one alone returns false.
     */
    private fun checkPermissions(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_CODE -> {
                // Checks the current grant state again instead of reading grantResults, so a
                // partial grant still leads to handleError.
                if (checkPermissions(requireContext())) {
                    bindCamera()
                } else {
                    handleError()
                }

                // Other request codes are left to the superclass call above.
                return
            }
        }
    }
}
