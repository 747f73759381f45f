/*
 * Shows a subscription paywall with a paged video carousel, underlined terms and privacy links,
 * and a close button. onCreate only inflates the binding and wires the close button. onResume runs
 * on every return to the foreground: it closes the screen if the user is subscribed, rebuilds the
 * video adapter, wires the links, starts the pager on page 1 and launches price loading. A
 * main-thread Handler and the updateab runnable animate scrolling through setCurrentItems, and
 * that runnable is removed on pause and on destroy.
 */
package yoga.face.fitness.activities.subscription.winter

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import yoga.face.fitness.R
import yoga.face.fitness.activities.main.MainActivityViewModel
import yoga.face.fitness.databinding.ActivityWinterSubscriptionBinding

@AndroidEntryPoint
class WinterSubscriptionActivity : Hilt_WinterSubscriptionActivity() {

    companion object {}


    lateinit var binding: ActivityWinterSubscriptionBinding
    internal val viewModel: SubscriptionViewModel by viewModels()
    private val viewModelMain: MainActivityViewModel by viewModels()

    /**
     * Holds the current video adapter so it can be released when replaced and on destroy.
     */
    private var adapter: ViewPagerVideoAdapter? = null

    private var itemPosition = 0

    /**
     * Each run advances the target page by one and animates the pager there over 1300 ms.
     */
    val updateab = Runnable {
        itemPosition++
        setCurrentItems(binding.viewPager, itemPosition, 1300)
    }


    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWinterSubscriptionBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.closeButtons.setOnClickListener {
            finish()
        }


    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, here
     * the main thread.
     */
    private val handler = android.os.Handler()

    override fun onDestroy() {
        super.onDestroy()

        // Removes pending scroll posts so the runnable cannot touch the binding after destruction.
        handler.removeCallbacks(updateab)
        adapter?.onDestroy()

    }

    override fun onPause() {
        super.onPause()


        // Stops auto-scrolling while the screen is not in the foreground.
        handler.removeCallbacks(updateab)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onResume() {
        super.onResume()

        if(viewModelMain.isSubscribed()) {
            finish()
        }

        val videoIds = listOf(
            R.raw.subscription_video_1,
            R.raw.subscription_video_2,
            R.raw.subscription_video_3,
            R.raw.subscription_video_4,

            )


        binding .termsOfUse .apply { paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        }



        binding .privacePolicy.apply { paintFlags =
            Paint.UNDERLINE_TEXT_FLAG
        }

        val urlTerms = "https://legal.example/termsofuse"
        val urlPrivacy = "https://legal.example/privacy"

        // Both intents are rebuilt on each resume, and the click listeners capture them.
        val terms_of_use= Intent(Intent.ACTION_VIEW, Uri.parse(urlTerms))
        val privace_policy= Intent(Intent.ACTION_VIEW, Uri.parse(urlPrivacy))

        binding .privacePolicy.setOnClickListener{
            startActivity(privace_policy)
        }

        binding .termsOfUse.setOnClickListener{
            startActivity(terms_of_use)
        }

        // onResume runs repeatedly, so the previous adapter is released before a new one replaces
        // it.
        adapter?.onDestroy()
        adapter = ViewPagerVideoAdapter(videoIds, this)
        binding.viewPager.adapter = adapter
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        // Keeps one neighbouring page built on each side so it is visible through the disabled
        // clipping.
        binding.viewPager.offscreenPageLimit = 1
        // A ViewPager2's first child is its internal RecyclerView, and disabling its overscroll
        // removes the edge glow.
        binding.viewPager.getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(10))
        compositePageTransformer.addTransformer { _, _ -> }
        binding.viewPager.setPageTransformer(compositePageTransformer)


        binding.viewPager.setCurrentItem(1)
        // Price loading runs in lifecycleScope and is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            PriceLabelLoader(this@WinterSubscriptionActivity).load()
        }
    }


    // Scrolls the pager to the given item with a fake drag so that duration and interpolator apply.
    fun setCurrentItems(
        pager: ViewPager2,
        item: Int,
        duration: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(),
        pagePxWidth: Int = (pager.width * 0.65).toInt()
    ) {
        // The page distance times the page width gives the total drag. For example, a 1000 px
        // pager gives 650 px per page, so moving from item 1 to 3 drags 1300 px.
        val pxToDrag: Int = pagePxWidth * (item - pager.currentItem)
        var previousValue = 0
        ValueAnimator.ofInt().apply {
            val animator = ValueAnimator.ofInt(0, pxToDrag)
                animator.addUpdateListener { valueAnimator ->
                val currentValue = valueAnimator.animatedValue as Int
                // Only the change since the last frame is dragged, so the per-frame steps add up
                // to the full pxToDrag.
                val currentPxToDrag = (currentValue - previousValue).toFloat()

                // The value is negated because a negative fake drag moves the pager forward to
                // higher item indexes.
                pager.fakeDragBy(-currentPxToDrag)
                previousValue = currentValue
            }
            animator.addListener(PagerFakeDragListener(pager))
            animator.interpolator = interpolator
            animator.duration = duration
            animator.start()
        }
    }

}
