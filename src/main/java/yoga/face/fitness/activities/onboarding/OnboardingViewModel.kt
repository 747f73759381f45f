/*
 * Holds the onboarding state that the hosting activity and its fragments share: the chosen face
 * shape, skin type, subscription plan and captured bitmap sit in state flows, while Rx subjects
 * carry navigation signals. Billing calls go through the billing repository, and analytics go
 * through the tracker. A flow from the testing manager is collected from init, so the button mode
 * follows it while the view model lives. onCleared closes the highlight session and releases the
 * bitmap.
 */
package yoga.face.fitness.activities.onboarding

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import app.locale.LocaleRepository
import app.billing.Product as SubscriptionProduct
import app.yoga.model.analytics.AnalyticsProperty
import app.yoga.model.analytics.LoginProvider
import app.preferences.UserLocalRepository
import app.texts.SelectionMode
import app.texts.TestingManager
import app.onboarding.OnboardingStep
import app.onboarding.ViewState
import app.onboarding.selector.FaceShape
import app.onboarding.skin.SkinType
import app.onboarding.subscription.SubscriptionPlan
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.analytics.events.AnalyticsTracker
import app.analytics.events.EventLogger
import app.analytics.events.EventSource
import app.billing.BillingRepository
import app.billing.ProductInfo
import app.billing.PurchaseResult
import app.highlight.plugin.HighlightSession
import yoga.face.fitness.util.LocaleViewModel

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    localeRepository: LocaleRepository,
    private val eventController: AnalyticsTracker,
    private val payrollModule: BillingRepository,
    private val profileRepository: UserLocalRepository,
    private val testingManager: TestingManager
) : LocaleViewModel(localeRepository), EventLogger {

    val onboardingSubscription = testingManager.subscriptionFlow
    /**
     * A PublishSubject delivers only to current subscribers, so an emission made while nothing is
     * subscribed is lost.
     */
    val nextSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<ViewState>()
    /**
     * A BehaviorSubject replays the latest step to each new subscriber.
     */
    val showingSignal = io.reactivex.rxjava3.subjects.BehaviorSubject.create<OnboardingStep>()
    val bitmapState = MutableStateFlow<Bitmap?>(null)
    fun values() = OnboardingStep.values().asList()
    var isSkippedSkanning: Boolean = false
    /**
     * Starts on WEEKLY until the user picks another plan.
     */
    val selectionState = MutableStateFlow(SubscriptionPlan.WEEKLY)

    val _skinState = MutableStateFlow<SkinType?>(null)

    val skinState = _skinState.asStateFlow()

    val _faceState = MutableStateFlow<FaceShape?>(null)
    val faceState = _faceState.asStateFlow()
    fun setFaceType(type: FaceShape) {
        _faceState.value = type
    }


    fun setSkin(skin: SkinType) {
        _skinState.value = skin
    }


    var btnStateTest: SelectionMode = SelectionMode.DEFAULT

    /**
     * Collection runs in viewModelScope and stops when the view model is cleared; btnStateTest
     * stays DEFAULT until the first emission.
     */
    init {
        onboardingSubscription
            .onEach { btnStateTest = it }
            .launchIn(viewModelScope)
    }

    /**
     * Queries the product list on every call and returns the first entry whose product equals the
     * plan; throws NullPointerException if the query returns null and NoSuchElementException if
     * nothing matches.
     */
    suspend fun getDetails(plan: SubscriptionProduct): ProductInfo = payrollModule.queryProducts()!!.first { it.product == plan }


    override fun logEvent(event: EventSource) {
        eventController.logEvent(event)
    }

    override fun onCleared() {
        // highlightPlugin is declared further down, but its initializer runs during construction,
        // so it is set by the time this runs.
        highlightPlugin.value?.close()
        try {
            bitmapState.value?.recycle()
        } catch (e: Exception) {
            // A failed recycle is ignored; the reference is cleared below anyway
        }
        bitmapState.value = null
        super.onCleared()
    }

    val highlightPlugin = MutableStateFlow<HighlightSession?>(null)


    /**
     * Tags the purchase with the source "onboarding"; the !! throws if the repository returns
     * null.
     */
    suspend fun subscriptionFlow(activity: AppCompatActivity, plan: SubscriptionProduct): PurchaseResult =
        payrollModule.launchPurchase(activity, plan, "onboarding")!!


    suspend fun getSubscriptionsDetails(): List<ProductInfo> = payrollModule.queryProducts()!!

    // Strips digits and separators, leaving the currency text of a price
    private val priceRegex = "\\d|,|\\.".toRegex()

    /**
     * Replaces each number in the formatted price with newPrice, for example "$9.99" with "4.99"
     * gives "$4.99".
     */
    fun replacePrice(details: ProductInfo, newPrice: String): String {
        return details.run {
            val regx = "([+-]?([0-9]+([.|,][0-9]*)?|[.|,][0-9]+))".toRegex()
            price.replace(regx, newPrice)
        }
    }

    /** Splits a formatted price into its numeric value and the remaining currency text. */
    fun priceFrom(details: ProductInfo): Pair<Float, String> {
        return details.run {
            // For "€12,50" the match is "12,50", which becomes 12.5f after the comma turns into a
            // dot, and stripping digits and separators leaves "€"; a price with no number throws
            // IllegalStateException.
            val regx = "[+-]?([0-9]+([.|,][0-9]*)?|[.|,][0-9]+)".toRegex()
            val match = regx.find(price) ?: error("Can't find the price")
            val price = match.value.replace(",", ".").toFloat()
            price to priceRegex.replace(this.price, "")
        }
    }

    fun handleLoginProperty(logged: LoginProvider) {
        eventController.track(AnalyticsProperty.LoginProperty(logged))
    }

    /**
     * Records the login provider first, then emits Empty to move the flow forward.
     */
    fun nextOnLogin(logged: LoginProvider) {
        handleLoginProperty(logged)
        nextSubject.onNext(ViewState.Empty.INSTANCE)
    }

    /**
     * Completion is recorded only by enabling reminders in local preferences.
     */
    fun setCompleted() {
        profileRepository.setRemindersEnabled(true)
    }


}
