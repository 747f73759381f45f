package com.elrono.show.face.scanning.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elrono.show.face.scanning.R
import com.elrono.show.face.scanning.databinding.FragmentFaceHighlightBinding
import face.highlight.sdk.core.api.animation.awaitAnimation
import app.highlight.plugin.HighlightSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import app.orientation.addSystemBottomMargin

abstract class FaceHightlightFragment : Fragment() {

    /**
     * Animators started by this fragment.
     * They are cancelled when the view is destroyed.
     */
    private val animators = mutableListOf<ViewPropertyAnimator>()

    /**
     * Subclasses must implement this to obtain a highlight plugin.
     */
    abstract val highlightPlugin: Flow<HighlightSession?>

    /**
     * Subclasses must implement this to obtain a readiness state.
     */
    abstract val readyState: Flow<Boolean>

    /**
     * Subclasses must implement this to handle completion behavior.
     */
    abstract fun handleCompletion()

    /**
     * Whether an image has already been shown on the highlight image view.
     * @see showNext
     */
    private var hasPreviousSet = false

    /**
     * Waits briefly, then delegates to [handleCompletion] to be implemented by subclass.
     */
    private fun finishHighlight() {

        // This runs in the view's scope, so if the view is destroyed within the 1000 ms,
        // handleCompletion never runs. Each call schedules its own handleCompletion, and a
        // finished result and a closed signal can both call this.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            handleCompletion()
        }
    }

    /**
     * Transition the highlight image to the next one.
     * We'll handle the appearance animation and set content.
     * @param bitmap the content.
     */
    private fun showNext(bitmap: Bitmap) {
        // This is set before the fade-in and never reset, so every later result takes the fade-out
        // path.
        hasPreviousSet = true
        binding.highlightImageView.setImageBitmap(bitmap)
        animators += binding.highlightImageView.animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(900)
        animators.last().start()
        // The fade-in animates alpha up from its current value, which is 0 after a fade-out.
        binding.highlightImageView.visibility = View.VISIBLE
    }


    /**
     * The binding for the FragmentFaceHighlightBinding.
     */
    private var _binding: FragmentFaceHighlightBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    internal val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFaceHighlightBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear the running animators
        animators.forEach {
            // Cancelling before super stops animators from touching views that are being torn
            // down.
            it.cancel()
        }
        animators.clear()

        super.onDestroyView()
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bottom margin is the system bottom inset plus the R.dimen.c size.
        binding.detailsLabel.addSystemBottomMargin(resources.getDimensionPixelSize(R.dimen.c))

        viewLifecycleOwner.lifecycleScope.launch {
            // each bitmap from the current plugin is set into our preview image view.
            highlightPlugin.flatMapLatest {
                // flatMapLatest drops the old session's bitmaps when a new session arrives. A null
                // session emits nothing.
                it?.bitmaps ?: emptyFlow()
            }.collect {
                // null bitmaps are ignored.
                if (it != null) {
                    binding.imageView.setImageBitmap(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // when we enter a ready state, start the plugin
            // or report finished if there is no plugin.
            readyState
                .filter { it } // ready true only
                .buffer(1)
                .combine(
                    highlightPlugin
                ) { ready, plugin -> ready to plugin }.collect { (ready, plugin) ->

                    if (ready) {
                        // A null session while ready means there is nothing to run, so the page
                        // finishes at once.
                        if (plugin != null) {
                            plugin.start()
                        } else {
                            // no plugin supported.
                            finishHighlight()
                        }
                    }

                }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // handle the results reported by the plugin.
            highlightPlugin.filterNotNull().flatMapLatest {
                it.results
            }.collect {

                if (it.isFinished) {
                    finishHighlight()
                } else {

                    when (hasPreviousSet) {

                        // The first result has no earlier image to fade out, so it is shown
                        // directly.
                        false -> {
                            showNext(it.bitmap)
                        }

                        true -> {

                            val animator = binding.highlightImageView.animate()
                                .alpha(0f)
                                .setInterpolator(AccelerateInterpolator())
                                .setDuration(300)
                            animators += animator

                            // The fade-out is awaited in a child coroutine so the results
                            // collector keeps taking new results while it runs.
                            launch {
                                awaitAnimation(animator)
                                binding.highlightImageView.visibility = View.INVISIBLE
                                // This is false once the view scope is cancelled, which keeps
                                // showNext from running after the view is gone.
                                if (isActive) {
                                    // only show the next image if still active.
                                    showNext(it.bitmap)
                                }
                            }
                        }
                    }

                    binding.analysisLabel.text = getString(R.string.g)
                    binding.detailsLabel.text = getString(it.label)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            // leave the page once the plugin reports that it is closed.
            highlightPlugin.filterNotNull().flatMapLatest {
                it.closed
            }.filter { it }.buffer(1).collect {
                finishHighlight()
            }
        }
    }
}
