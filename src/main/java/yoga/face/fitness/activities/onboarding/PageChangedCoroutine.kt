/*
 * Updates the onboarding screen whenever the pager reports a new position. It maps the position to
 * a page from the view model, then logs a page view and sets whether swiping is allowed. Next it
 * hides the keyboard away from the age page and styles or swaps the continue button. Last, it
 * hands the page to the view model's showingSignal and the activity's enablingMethod. Like the
 * other onboarding lambdas, invoke creates a fresh instance that holds the position and runs it at
 * once without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package yoga.face.fitness.activities.onboarding

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.events.PageViewEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class PageChangedCoroutine(private val activity: OnboardingActivity, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Int, Continuation<Unit>, Any?> {
    private var position = 0

    override fun create(position: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = PageChangedCoroutine(activity, completion as Continuation<Any?>)
        // The position arrives untyped and is narrowed through Number, so any numeric boxed value
        // is accepted.
        coroutine.position = (position as Number).toInt()
        return coroutine
    }

    override fun invoke(position: Int, completion: Continuation<Unit>): Any? =
        (create(position, completion) as PageChangedCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        obj.throwOnFailure()
        // The position must be a valid index into the view model's pages, otherwise this lookup
        // throws before anything else runs.
        val page = activity.viewModel.values()[position]
        activity.viewModel.logEvent(PageViewEvent(page.eventName))
        // Each page decides whether the user may swipe past it.
        activity.binding.viewPager.setPagingEnabled(page.pagingEnabled)

        if (page != OnboardingPage.AGE) {
            // Hide the soft keyboard on every page except the age input
            val viewPager: View = activity.binding.viewPager
            // Any exception while hiding the keyboard is swallowed, so the rest of the page update
            // still runs.
            try {
                val manager = viewPager.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                // Hiding is tried only when the input method manager exists and reports itself
                // active.
                if (manager != null && manager.isActive) {
                    manager.hideSoftInputFromWindow(viewPager.windowToken, 0)
                }
            } catch (e: Exception) {
            }
        }

        // Both branches set a white background and a transparent stroke. Only the other pages also
        // get a text color from a color resource; LIFTING, AWAKENING and TONING keep their current
        // text color.
        if (page == OnboardingPage.LIFTING || page == OnboardingPage.AWAKENING || page == OnboardingPage.TONING) {
            activity.binding.buttonContinue.setBackgroundColor(Color.WHITE)
            activity.binding.buttonContinue.strokeColor = ContextCompat.getColorStateList(activity, android.R.color.transparent)
        } else {
            activity.binding.buttonContinue.setBackgroundColor(Color.WHITE)
            activity.binding.buttonContinue.strokeColor = ContextCompat.getColorStateList(activity, android.R.color.transparent)
            activity.binding.buttonContinue.setTextColor(ContextCompat.getColorStateList(activity, 2131100478))
        }

        // On the subscription page the continue button is removed from layout and the subscription
        // frame is shown in its place.
        if (page == OnboardingPage.SUBSCRIPTION) {
            activity.binding.buttonContinue.visibility = View.GONE
            activity.binding.subscriptionFrame.visibility = View.VISIBLE
        }

        // This runs after the button styling, so those handlers see the button already updated.
        activity.viewModel.showingSignal.b(page)
        activity.enablingMethod(page)
        return Unit
    }
}
