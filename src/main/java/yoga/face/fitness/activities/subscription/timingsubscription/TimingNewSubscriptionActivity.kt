/*
 * Shows a countdown, the subscription price and a continue button that starts the purchase flow.
 * The countdown arrives as seconds from the view model's timeSubject and is redrawn on the main
 * thread, and the activity closes when that stream completes. The view model's start and stop are
 * tied to onResume and onPause. The Rx subscription stays in disposable until onDestroy. Price
 * loading and the purchase flow run in lifecycleScope coroutines that touch views only while they
 * are still active.
 */
package yoga.face.fitness.activities.subscription.timingsubscription

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lib.shared.core.ui.utils.dp
import app.ui.PillSpan
import yoga.face.fitness.R

@AndroidEntryPoint
class TimingNewSubscriptionActivity : Hilt_TimingNewSubscriptionActivity() {

    companion object {
        /**
         * The source string travels under ":param:event:source", the same key
         * GiftSuggestionFragment reads from its own arguments.
         */
        fun createIntent(activity: AppCompatActivity, source: String): Intent {
            val intent = Intent(activity, TimingNewSubscriptionActivity::class.java)
            intent.putExtra(":param:event:source", source)
            return intent
        }
    }

    /**
     * Holds the countdown subscription so onDestroy can dispose it and stop callbacks into a
     * finished activity.
     */
    private val disposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    private val viewModel: TimingSubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.WHITE
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_timing)

        // Countdown in seconds, shown as "HH MM SS" with each part on a pill; finishes when the timer completes
        disposable.add(viewModel.timeSubject
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.functions.Consumer<Long> {
                // Called on the main thread for each tick. An error goes to NoOpErrorHandler,
                // while completion calls finish().
                override fun accept(l: Long) {
                    val spannable =
                        SpannableString(String.format("%02d %02d %02d", l / 3600, l % 3600 / 60, l % 60))
                    val spanColor = Color.parseColor("#d93047")
                    // Each pill covers one two-digit group (0–2, 3–5, and 6 to the end) and skips
                    // the spaces between them. The flag value 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                    spannable.setSpan(PillSpan(spanColor, Color.WHITE, 8.dp, 8.dp, 0, 0), 0, 2, 33)
                    spannable.setSpan(PillSpan(spanColor, Color.WHITE, 8.dp, 8.dp, 0, 0), 3, 5, 33)
                    spannable.setSpan(PillSpan(spanColor, Color.WHITE, 8.dp, 8.dp, 0, 0), 6, spannable.length, 33)
                    findViewById<TextView>(R.id.tickLabel).text = spannable
                }
            }, NoOpErrorHandler, io.reactivex.rxjava3.functions.Action { finish() })
        )

        findViewById<TextView>(R.id.tryPremiumLabel).text = viewModel.getString(R.string.try_premium_timer)
        findViewById<TextView>(R.id.weeklyPriceLabel).text = viewModel.getString(R.string.weekly_price_title)
        findViewById<TextView>(R.id.discountLabel).text = viewModel.getString(R.string.current_best_use)
        lifecycleScope.launch {
            try {
                val subscriptionDetail = viewModel.getSubscriptionsDetail()
                // The scope may have been cancelled while the price was loading, and this check
                // leaves the label untouched in that case.
                if (isActive) {
                    // The resource template is filled with the price returned by
                    // getSubscriptionsDetail.
                    findViewById<TextView>(R.id.afterWeWillBilledLabel).text =
                        String.format(
                            viewModel.getString(R.string.already_consent_then_after_weeks),
                            subscriptionDetail.price
                        )
                }
            } catch (e: Exception) {
                // on failure the label keeps its layout text
            }
        }

        findViewById<ImageButton>(R.id.closeButton).setOnClickListener {
            finish()
        }

        findViewById<MaterialButton>(R.id.continueButton).text = SpannableString(viewModel.getString(R.string.continue_))
        findViewById<MaterialButton>(R.id.continueButton).setOnClickListener {
            // Disabled first so repeated taps cannot start a second purchase flow while one is
            // running. The finally block re-enables it whether the flow returned or threw.
            findViewById<MaterialButton>(R.id.continueButton).isEnabled = false
            lifecycleScope.launch {
                try {
                    viewModel.subscriptionFlow(this@TimingNewSubscriptionActivity)
                } catch (e: Exception) {
                    // purchase failures are ignored; the button is enabled again below
                } finally {
                    if (isActive) {
                        findViewById<MaterialButton>(R.id.continueButton).isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Override of a base-class hook: accepting a subscription closes this screen.
     */
    override fun acceptSubscription() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Together with start in onResume, this brackets the time the screen is in the foreground.
        viewModel.stop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.start()
    }

    /**
     * The name this screen reports through the base class.
     */
    override fun getScreenName(): String = "new_timing"
}
