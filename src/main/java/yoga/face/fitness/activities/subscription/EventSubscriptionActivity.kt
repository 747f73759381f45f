/*
 * Base for subscription screens: it logs a screen view on create, a "Later" action on back press
 * and a "Success" action when a boolean flow from payrollModule later emits true, each tagged with
 * the subclass's screen name and the launch source. Subclasses supply getScreenName and react to
 * success in acceptSubscription.
 */
package yoga.face.fitness.activities.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.events.AnalyticsTracker
import app.billing.BillingRepository
import app.yoga.model.analytics.AnalyticsEvent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("Registered")
abstract class EventSubscriptionActivity : AppCompatActivity() {

    /**
     * Both lateinit fields must be assigned before onCreate runs, since it uses them at once;
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var eventController: AnalyticsTracker
    lateinit var payrollModule: BillingRepository

    private var source = ""
    private val disposable = CompositeDisposable()

    abstract fun acceptSubscription()

    abstract fun getScreenName() : String

    override fun onBackPressed() {
        eventController.logEvent(AnalyticsEvent.SubscriptionEvent.SubscriptionActionEvent("Later",
            getScreenName(), source))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes "unknown", but an explicitly empty one stays empty here.
        source = intent.getStringExtra(PARAM_EVENT_SOURCE) ?: "unknown"
        eventController.logEvent(AnalyticsEvent.SubscriptionEvent.ScreenViewEvent(getScreenName(), source))

        // Skip the current state and react only to later subscription changes
        payrollModule.observeReady().getFlow()
            .drop(1)
            .onEach {
                // Each later true emission repeats the log and the callback, and false is ignored.
                if (it) {
                    eventController.logEvent(AnalyticsEvent.SubscriptionEvent.SubscriptionActionEvent("Success", getScreenName(), source))
                    acceptSubscription()
                }
            }
            .launchIn(lifecycleScope)

    }

    /**
     * Also yields "unknown" before onCreate has set source.
     */
    fun requireSource() = source.ifEmpty { "unknown" }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    companion object {
        const val PARAM_EVENT_SOURCE = ":param:event:source"
    }
}
