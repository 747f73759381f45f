/*
 * Displays exercise media in a 16:9 box that switches between a still image, a progress bar and a
 * video player. Callers push a MediaState into setNewStatus, which records it and routes image,
 * loading and video states to showExerciseImage, showProgress and showVideo. Those methods only
 * toggle the visibility of child views built once in initView; none are added or removed later. A
 * tap only forwards a loading request to viewDelegate.
 */
package yoga.face.fitness.views.video

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.SimpleExoPlayer as r1
import com.google.android.material.progressindicator.LinearProgressIndicator as m_2
import yoga.face.fitness.R
import app.image.glide.GlideViewUtils
import yoga.face.fitness.views.ImageReceiver
import app.util.AppColors
import app.ui.media.LoadingListener
import app.ui.media.MediaState

class WorkoutVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val exerciseImage: ImageReceiver by lazy { ImageReceiver(context) }
    private val playButton: ImageView by lazy { ImageView(context) }
    /**
     * Ratio enforced by onMeasure, which sizes the view to 16:9, rounded down.
     */
    private val aspectWidth = 16
    private val aspectHeight = 9
    /**
     * Set only by showExerciseImage; until then showProgress reloads its image on every call.
     */
    private var imageLoaded = false
    private lateinit var exoPlayerView: PlayerView
    private val progressBar = m_2(context)
    var viewDelegate: LoadingListener? = null

    /**
     * Last state passed to setNewStatus, null before the first call; only that method writes it.
     */
    var widgetStatus: MediaState? = null
        private set

    init {
        initView(attrs, 0)
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.WorkoutVideoView, defStyle, 0
        )

        val showPlayButton = a.getBoolean(R.styleable.WorkoutVideoView_showPlayButton, false)


        // Inflated without a parent, so its root params are dropped and addView below gives it
        // FrameLayout defaults, which fill this view.
        val frameLayout: FrameLayout = LayoutInflater.from(context).inflate(R.layout.video_view_layout, null, false) as FrameLayout
        exoPlayerView = frameLayout.findViewById<PlayerView>(R.id.playerView)
        val surfaceView = exoPlayerView.videoSurfaceView
        // Together with the transparent shutter below, keeps the player from painting an opaque
        // block where no frame is drawn.
        if (surfaceView is SurfaceView) {
            surfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
            surfaceView.setBackgroundColor(Color.TRANSPARENT)
        }
        exoPlayerView.apply {
            // Keeps the last frame when the player is reset; FILL stretches video to the 16:9 box.
            // Stays invisible until showVideo.
            setKeepContentOnPlayerReset(true)
            setShutterBackgroundColor(Color.TRANSPARENT)
            setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
            visibility = View.INVISIBLE
        }
        // Later children draw on top: player, then image, progress bar and, if attached, the play
        // button.
        this.addView(frameLayout)
        exoPlayerView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        addView(exerciseImage)

        exerciseImage.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        exerciseImage.scaleType = ImageView.ScaleType.FIT_XY
        addView(progressBar)
        var params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM
        progressBar.layoutParams = params
        playButton.setImageResource(R.drawable.vector_play_100x100)

        playButton.visibility = View.VISIBLE
        progressBar.setMax(10000)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            playButton.imageTintList = ColorStateList.valueOf(AppColors.INSTANCE.getPrimaryColor())
        } else {
            playButton.setColorFilter(AppColors.INSTANCE.getPrimaryColor())
        }


        // The attribute defaults to false; visibility changes to an unattached button show
        // nothing.
        if (showPlayButton) {
            addView(playButton)
        }
        playButton.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
        }
        // A tap anywhere asks the delegate to start loading; nothing happens while viewDelegate is
        // null.
        setOnClickListener {
            viewDelegate?.shouldStartLoading()
        }

        a.recycle()
    }

    /**
     * Takes a fraction: 0.42 becomes 4200 of max 10000, animated; 1.0 fills the bar.
     */
    fun setProgress(progress: Float) {
        progressBar.setProgressCompat((10000 * progress).toInt(), true)
    }

    fun loadExerciseImage(url: String) {
        if (exerciseImage.visibility != View.VISIBLE) {
            exerciseImage.visibility = View.VISIBLE
        }

        GlideViewUtils.getRequestManager(this).asDrawable().load(url).apply(RequestOptions().fitCenter())
                .into(exerciseImage)
    }

    /**
     * Hides every overlay before binding the player; the listener hides the controller again each
     * time it becomes visible.
     */
    fun showVideo(player: r1) {
        playButton.visibility = View.GONE
        progressBar.visibility = View.GONE
        exerciseImage.visibility = View.GONE

        exoPlayerView.visibility = View.VISIBLE
        try {
            exoPlayerView.setPlayer(player)
            exoPlayerView.hideController()
            exoPlayerView.setControllerVisibilityListener(com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener { visibility ->
                if (visibility == View.VISIBLE) {
                    exoPlayerView.hideController()
                }
            })
        } catch (e: Exception) {

        }
    }

    fun showProgress(image: String, progress: Float) {
        // Keeps any image already shown and loads one only before showExerciseImage has run.
        if (!imageLoaded) {
            loadExerciseImage(image)
        }
        playButton.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        setProgress(progress)
    }


    fun showExerciseImage(image: String) {
        // A hidden image is only revealed; an already visible one hides the progress bar instead.
        if (exerciseImage.visibility != View.VISIBLE) {
            exerciseImage.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.INVISIBLE
        }

        if (exoPlayerView.visibility != View.INVISIBLE) {
            exoPlayerView.visibility = View.INVISIBLE
        }

        GlideViewUtils.getRequestManager(this).asDrawable().load(image).apply(RequestOptions().fitCenter())
                .transition(DrawableTransitionOptions.withCrossFade()).into(exerciseImage)

        imageLoaded = true
    }

    /**
     * Uses only the offered sizes, not the spec modes, shrinks one side to reach 16:9, then
     * measures children exactly.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // Example: 1080 by 1920 gives 1080*9/16 = 607, which fits, so height becomes 607; 1920 by
        // 600 gives 1080, too tall, so width becomes 600*16/9 = 1066.
        val adjustedHeight = width * aspectHeight / aspectWidth
        if (adjustedHeight > height) {
            width = height * aspectWidth / aspectHeight
        } else {
            height = adjustedHeight
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /**
     * Records the state first; a subtype not matched below is stored without changing what is
     * shown.
     */
    fun setNewStatus(voidState: MediaState) {
        this.widgetStatus = voidState

        if (voidState is MediaState.ImageState) {
            this.showExerciseImage(voidState.image)
        } else if (voidState is MediaState.VideoState) {
            showVideo(voidState.player)
        } else if (voidState is MediaState.LoadingState) {
            showProgress(voidState.image, voidState.progress)
        }
    }


}
