/*
 * A FrameLayout that stacks an inflated ExoPlayer view, a lazily created image view for GIF
 * previews and a bottom progress bar, and switches among them by PreviewState. setNewStatus stores
 * the state and routes an ImageState to loadExerciseImage, a LoadingState to
 * showPreviewWithProgress and a PlayerState to playVideo. Two flags shape that switching:
 * keepExerciseImage, read from styled attributes, keeps the image shown under playback, and
 * imageLoaded stops preview reloads once an exercise image has been loaded. setupViews runs from
 * init and assigns the lateinit exoPlayerView that every later call uses.
 */
package yoga.face.fitness.base.view

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.image.glide.GlideViewUtils
import app.state.PreviewState
import com.google.android.exoplayer2.ui.PlayerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as c
import com.google.android.exoplayer2.SimpleExoPlayer as r1
import com.google.android.material.progressindicator.LinearProgressIndicator as m_2
import yoga.face.fitness.base.R

class WorkoutVideoWidget(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Max is set to 10000 in setupViews, and setProgress scales a fraction to that range.
     */
    val progressBar: m_2 = m_2(context)
    private val exerciseImageLazy: Lazy<ImageView> = lazy { ImageView(context) }
    private lateinit var exoPlayerView: PlayerView
    var widgetStatus: PreviewState? = null
        private set
    /**
     * When true, playVideo leaves the image visible, and setupViews shows it from the start.
     */
    private var keepExerciseImage = false
    /**
     * Set only by loadExerciseImage and never reset, so after the first exercise image,
     * showPreviewWithProgress only updates the bar.
     */
    private var imageLoaded = false

    init {
        setupViews(attrs)
    }

    fun setupViews(attrs: AttributeSet) {
        (LayoutInflater.from(context).inflate(R.layout.workout_video_widget, null, false) as FrameLayout).also { root ->
            context.obtainStyledAttributes(attrs, R.styleable.WorkoutVideoWidget, 0, R.style.DefaultVideoWidget).also {
                // Defaults come from the DefaultVideoWidget style, falling back to false.
                keepExerciseImage = it.getBoolean(R.styleable.WorkoutVideoWidget_keepExerciseImage, false)
                it.recycle()
            }
            exoPlayerView = root.findViewById<PlayerView>(R.id.playerView)

            // A translucent surface with a transparent background lets the image view behind the
            // player show where no video is drawn.
            exoPlayerView.videoSurfaceView?.also {
                if (it is SurfaceView) {
                    it.holder.setFormat(PixelFormat.TRANSLUCENT)
                    it.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            if (keepExerciseImage) {
                getExerciseImage().visibility = View.VISIBLE
            }
            // Keeping content on reset and a transparent shutter avoid a black cover over the
            // image between players or before the first frame.
            exoPlayerView.setKeepContentOnPlayerReset(true)
            exoPlayerView.setShutterBackgroundColor(Color.TRANSPARENT)
            // Stays invisible until playVideo makes it visible.
            exoPlayerView.visibility = View.INVISIBLE
            addView(root)
            exoPlayerView.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            addView(getExerciseImage())
            getExerciseImage().layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // A resource boolean picks stretching (FIT_XY) over cropping (CENTER_CROP).
            if (context.resources.getBoolean(R.bool.stretch_exercise_image)) {
                getExerciseImage().scaleType = ImageView.ScaleType.FIT_XY
            } else {
                getExerciseImage().scaleType = ImageView.ScaleType.CENTER_CROP
            }

            addView(progressBar)

            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.gravity = Gravity.BOTTOM
                progressBar.layoutParams = it
            }
            // Gives 0.01% steps: setProgress(0.25f) sets 2500 of 10000.
            progressBar.max = 10_000

            // Child order becomes image, progress bar, root, so the player view draws above both
            // whenever it is visible.
            bringChildToFront(root)
        }
    }



    fun setProgress(progress: Float) {
        // Example: 0.4237f gives 4237, shown with animation; the value is not clamped here.
        progressBar.setProgressCompat((progress * 10_000).toInt(), true)
    }

    /**
     * Each call while imageLoaded is false starts a new Glide GIF load into the image view, with
     * no cross-fade.
     */
    fun loadPreviewImage(url: String) {

        if (getExerciseImage().visibility != View.VISIBLE) {
            getExerciseImage().visibility = View.VISIBLE
        }

        GlideViewUtils.with(this)
            .asGif()
            .load(url)
            .apply(
                com.bumptech.glide.request.RequestOptions().fitCenter()
            )
            .into(getExerciseImage())

    }

    fun playVideo(player: r1) {
        progressBar.visibility = View.GONE
        if (!keepExerciseImage) {
            getExerciseImage().visibility = View.GONE
        }
        exoPlayerView.visibility = View.VISIBLE
        // Any exception while attaching the player is dropped, leaving the player view visible.
        try {
            exoPlayerView.player = player
            exoPlayerView.hideController()
            // Hide the controller again whenever it becomes visible
            exoPlayerView.setControllerVisibilityListener(object : com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
                override fun onVisibilityChange(visibility: Int) {
                    // 0 equals View.VISIBLE.
                    if (visibility == 0) {
                        exoPlayerView.hideController()
                    }
                }
            })
        } catch (e: Exception) {
        }
    }

    fun showPreviewWithProgress(url: String, progress: Float) {
        if (!imageLoaded) {
            loadPreviewImage(url)
        }
        progressBar.visibility = View.VISIBLE
        setProgress(progress)
    }

    fun loadExerciseImage(url: String) {

        // If the image was already visible, the progress bar is hidden; if it was hidden, the
        // bar's visibility is left unchanged.
        if (getExerciseImage().visibility != View.VISIBLE) {
            getExerciseImage().visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.INVISIBLE
        }
        // Only the view is hidden; any attached player stays attached and may keep running.
        if (exoPlayerView.visibility != View.INVISIBLE) {
            exoPlayerView.visibility = View.INVISIBLE
        }
        GlideViewUtils.with(this)
            .asGif()
            .load(url)
            .apply(
                com.bumptech.glide.request.RequestOptions().fitCenter()
            )
            .transition(c.withCrossFade())
            .into(getExerciseImage())
        // From here on, showPreviewWithProgress skips loading its preview URL.
        imageLoaded = true
    }

    /**
     * Stops playback of the attached player, which stays attached and is released by its owner.
     */
    fun stop() {
        exoPlayerView.player?.stop()
    }

    /**
     * Pauses, releases and detaches the player, ignoring any exception; afterwards stop() finds no
     * player and does nothing.
     */
    fun releasePlayer() {
        try {
            val exoPlayer = exoPlayerView.player
            exoPlayer?.playWhenReady = false
            exoPlayer?.release()
            exoPlayerView.player = null
        } catch (e: Exception) {
        }
    }
    fun setNewStatus(widgetStatus: PreviewState) {
        // Stored before dispatch, so widgetStatus reflects the new state even if applying it
        // throws.
        this.widgetStatus = widgetStatus

        when (widgetStatus) {
            is PreviewState.ImageState -> {
                loadExerciseImage(widgetStatus.image)
            }
            is PreviewState.LoadingState -> {
                showPreviewWithProgress(widgetStatus.image, widgetStatus.progress)
            }
            is PreviewState.PlayerState -> {
                playVideo(widgetStatus.player)
            }

        }

    }
    /**
     * The first access creates the ImageView; setupViews makes that access.
     */
    private fun getExerciseImage(): ImageView = exerciseImageLazy.value
}
